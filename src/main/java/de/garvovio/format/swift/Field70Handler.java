/*
 * Turns a block of up to four lines into a Field70. Only the first line carries the four-character
 * ":70:" tag, which is removed; the other lines are copied unchanged.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field70Handler extends SwiftHandler {
    protected Field70 field70;
    
    @Override
    public int getMaxBlockLength() {
        return 4;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String[] information = new String[block.size()];
        for(int i=0; i<block.size(); i++) {
            String s = block.get(i);
            if(i==0)
                s = s.substring(4);
            information[i] = s;
        }
        field70 = new Field70(information);
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":70:") ? firstLine : null;
    }
}

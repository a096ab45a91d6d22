/*
 * Copies the block into an array and strips the ":72:" tag from the first element only.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field72Handler extends SwiftHandler {
    protected Field72 field72;
    
    @Override
    public int getMaxBlockLength() {
        return 6;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String[] s = block.toArray(new String[block.size()]);
        s[0] = s[0].substring(4);
        field72 = new Field72(s);
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":72:") ? firstLine : null;
    }
}

/*
 * Maps a ":71A:" line to one of Field71A's shared constants and stores it in field71A.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field71AHandler extends SwiftHandler {
    protected Field71A field71A;
    
    @Override
    public int getMaxBlockLength() {
        return 1;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        field71A = Field71A.getInstance(s.substring(5));
        if(field71A == null) {
            // getInstance returns null for an unknown code, so parsing fails here.
            throw new ParseException("Unknown code " + s.substring(5));
        }
    }
    
    @Override
    public String willHandle(String firstLine) {
        // The length must be exactly 8: the 5-character tag plus a 3-letter code.
        return firstLine.startsWith(":71A:") && firstLine.length()==8 ? firstLine : null;
    }
}

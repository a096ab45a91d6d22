/*
 * Recognizes a :59: line and builds a Field59, reading an account from the first line when it
 * starts with a slash. willHandle sets offset to 0 or 1, and getMaxBlockLength and handle both
 * shift by it, so willHandle must be called first.
 */
package de.garvovio.format.swift;

import java.util.List;

/** Handles building blocks of Field 59.
*/
public abstract class Field59Handler extends SwiftHandler
{
    /** Contains the parsed field after loading */
    protected Field59 field59;

    /** Offset of fields in block, depending on presence of account */
    private int offset;
    
    @Override
    public int getMaxBlockLength() { return 4 + offset; }

    @Override
    public void handle(List<String> block) throws ParseException
    {
        String[] address = new String[block.size() - offset];
        if(address.length == 0) {
            throw new ParseException(
                "Name and address missing");
        }
        for(int i = offset; i < block.size(); i++) {
            String line = block.get(i);
            if(i == 0) {
                // The tag ":59:" is four characters long, so the cut falls at 4 rather than 5.
                line = line.substring(4);
            }
            address[i - offset] = line;
        }
        field59 = new Field59(address);
        if(offset != 0) {
            // Index 5 skips the four-character tag and the slash.
            field59.setAccount(block.get(0).substring(5));
        }
    }

    @Override
    public String willHandle(String firstLine)
    {
        if(firstLine.startsWith(":59:") && (firstLine.length() > 4)) {
            offset = firstLine.charAt(4) == '/' ? 1 : 0;
            return firstLine;
        }
        return null;
    }
}

/*
 * Recognizes a :59F: line and builds a Field59F, reading an account from the first line when it
 * starts with a slash. willHandle sets offset to 0 or 1, and getMaxBlockLength and handle both
 * shift by it, so willHandle must be called first.
 */
package de.garvovio.format.swift;

import java.util.List;

/** Handles building blocks of Field 59F.
*/
public abstract class Field59FHandler extends SwiftHandler
{
    /** Contains the parsed field after loading */
    protected Field59F field59f;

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
            // The tag is cut off here only when offset is 0, because only then does the first line
            // belong to the address.
            if(i == 0) {
                line = line.substring(5);
            }
            address[i - offset] = line;
        }
        field59f = new Field59F(address);
        if(offset != 0) {
            // Index 6 skips the five-character tag and the slash.
            field59f.setAccount(block.get(0).substring(6));
        }
    }

    @Override
    public String willHandle(String firstLine)
    {
        if(firstLine.startsWith(":59F:") && (firstLine.length() > 5)) {
            offset = firstLine.charAt(5) == '/' ? 1 : 0;
            return firstLine;
        }
        return null;
    }
}

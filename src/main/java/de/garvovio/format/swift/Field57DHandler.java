/*
 * Recognizes a :57D: line and collects an optional party identifier plus up to four name and
 * address lines into a Field57D. willHandle stores whether the text after the tag starts with a
 * slash, and getMaxBlockLength and handle both depend on that flag.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

/** Handles building blocks of Field 57D.
*/
public abstract class Field57DHandler extends SwiftHandler
{
    /** Indicates if a party identifier should be read */
    private boolean partyIdentifier;
    
    /** Contains the parsed field after loading */
    protected Field57D field57D;

    @Override
    public int getMaxBlockLength() { return partyIdentifier ? 5 : 4; }

    @Override
    public void handle(List<String> block) throws ParseException
    {
        PartyIdentifier pI = null;
        List<String> address = new ArrayList<String>(4);
        if(partyIdentifier) {
            // A lone identifier line leaves no name or address lines, so it is rejected.
            if(block.size() == 1) {
                throw new ParseException(
                    "Name and address missing");
            }
            String line = block.get(0);
            pI = PartyIdentifier.fromString(line.substring(5));
        } else {
            address.add(block.get(0).substring(5));
        }
        // Every line after the first goes to the address; for example, a three-line block with an
        // identifier gives a two-line address.
        for(int i = 1; i < block.size(); i++) {
            address.add(block.get(i));
        }
        field57D = new Field57D(address.toArray(new String[address.size()]));
        field57D.setPartyIdentifier(pI);
    }

    @Override
    public String willHandle(String firstLine)
    {
        if(firstLine.startsWith(":57D:") && (firstLine.length() > 5)) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }
        return null;
    }
}

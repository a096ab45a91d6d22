/*
 * Recognizes a :57B: line and builds a Field57B from its block. The slash test in willHandle sets
 * the flag that getMaxBlockLength and handle read, so willHandle has to run before them.
 */
package de.garvovio.format.swift;

import java.util.List;

/** Handles building blocks of Field 57B.
*/
public abstract class Field57BHandler extends SwiftHandler
{
    /** Indicates if this field begins with a party identifier */
    private boolean partyIdentifier;

    /** Contains the parsed field after loading */
    protected Field57B field57B;

    @Override
    public int getMaxBlockLength() { return partyIdentifier ? 2 : 1; }

    @Override
    public void handle(List<String> block) throws ParseException
    {
        field57B = new Field57B();
        if(partyIdentifier) {
            String line = block.get(0);
            field57B.setPartyIdentifier(PartyIdentifier.fromString(line.substring(5)));
            // The location line is optional here: a one-line block leaves location null, and
            // writeTo then writes no location line.
            if(block.size() == 2) {
                field57B.setLocation(block.get(1));
            }
        } else {
            field57B.setLocation(block.get(0).substring(5));
        }
    }

    @Override
    public String willHandle(String firstLine)
    {
        if(firstLine.startsWith(":57B:") && (firstLine.length() > 5)) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }
        return null;
    }
}

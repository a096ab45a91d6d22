/*
 * Recognizes a :57A: line and turns its block into a Field57A. willHandle must run first, because
 * the slash check it stores decides both how many lines getMaxBlockLength asks for and how handle
 * splits them. handle then leaves the result in field57A.
 */
package de.garvovio.format.swift;

import java.util.List;

/** Handles building blocks of Field 57A.
*/
public abstract class Field57AHandler extends SwiftHandler
{
    /** Indicates if this field begins with a party identifier */
    private boolean partyIdentifier;

    /** Contains the parsed field after loading */
    protected Field57A field57A;

    @Override
    public int getMaxBlockLength() { return partyIdentifier ? 2 : 1; }

    @Override
    public void handle(List<String> block) throws ParseException
    {
        if(partyIdentifier) {
            // With a party identifier the BIC sits on the second line, so a block with only one
            // line cannot yield a field.
            if(block.size() != 2) {
                throw new ParseException("BIC missing");
            }
            field57A = new Field57A(block.get(1));
            String line = block.get(0);
            // The identifier text is passed on with its leading slash, because only the
            // five-character tag is cut off.
            field57A.setPartyIdentifier(PartyIdentifier.fromString(line.substring(5)));
        } else {
            field57A = new Field57A(block.get(0).substring(5));
        }
    }

    @Override
    public String willHandle(String firstLine)
    {
        if(firstLine.startsWith(":57A:") && (firstLine.length() > 5)) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }
        return null;
    }
}

/*
 * Parses :51A: in two shapes, chosen by willHandle. A slash after the tag means the tag line holds
 * a party identifier and a second line holds the BIC. Otherwise the BIC is on the tag line.
 * willHandle must run before getMaxBlockLength and handle, because both read the flag it sets.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field51AHandler
    extends SwiftHandler {



    protected Field51A field51A;

    private boolean partyIdentifier;

    @Override
    public int getMaxBlockLength() {
        return partyIdentifier ? 2 : 1;
    }

    public void handle(List<String> block)
        throws ParseException {
        Field51A field51A;
        if (partyIdentifier) {
            if (block.size() != 2)
                throw new ParseException("BIC missing");
            field51A = new Field51A(block.get(1));
            String s = block.get(0);
            // Offset 5 keeps the leading slash in the text passed to fromString.
            field51A.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));
        } else
            field51A = new Field51A(block.get(0).substring(5));
        this.field51A = field51A;
    }

    public String willHandle(String firstLine) {
        if (!(firstLine.startsWith(":51A:") && firstLine.length() > 5)) {
            return null;
        }
        partyIdentifier = firstLine.charAt(5) == '/';
        return firstLine;
    }
}

/*
 * Turns a block tagged ":56D:" into a Field56D of name and address lines, with an optional leading
 * party identifier. willHandle accepts the first line and records whether '/' follows the tag.
 * getMaxBlockLength and handle read that flag, so willHandle must precede them for each block.
 * handle leaves its result in field56D.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

public abstract class Field56DHandler extends SwiftHandler {

    /**
     * Not reset when willHandle returns null.
     */
    private boolean                  partyIdentifier;

    protected Field56D field56D;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // Four address lines, plus one for an identifier line.
        return partyIdentifier ? 5 : 4;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#handle(java.util.List)
     */
    @Override
    public void handle(List<String> block) throws ParseException {
        PartyIdentifier pI = null;
        List<String> address = new ArrayList<String>(4);

        if (partyIdentifier) {
            // An identifier with no following lines leaves no name or address.
            if (block.size() == 1) {
                throw new ParseException("Name and address missing");
            }

            String s = block.get(0);
            // Drops the tag, e.g. ":56D:/123" passes "/123".
            pI = PartyIdentifier.fromString(s.substring(5));
        } else {
            // Without an identifier, the first line's remainder is the first address line.
            address.add(block.get(0).substring(5));
        }

        // Later lines are copied unchanged; [":56D:NAME", "CITY"] gives ["NAME", "CITY"].
        for (int i = 1; i < block.size(); i++) {
            address.add(block.get(i));
        }

        field56D = new Field56D(address.toArray(new String[address.size()]));
        field56D.setPartyIdentifier(pI);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.format.swift.SwiftHandler#willHandle(java.lang.String)
     */
    @Override
    public String willHandle(String firstLine) {
        // A bare ":56D:" is too short and yields null.
        if (firstLine.startsWith(":56D:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

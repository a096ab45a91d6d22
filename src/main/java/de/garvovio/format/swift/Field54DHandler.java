/*
 * Turns a block tagged ":54D:" into a Field54D of name and address lines, with an optional leading
 * party identifier. willHandle accepts the first line and records whether '/' follows the tag.
 * getMaxBlockLength and handle read that flag, so willHandle must come first for each block. The
 * result ends up in field54D.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

public abstract class Field54DHandler extends SwiftHandler {

    /**
     * Not reset when willHandle returns null.
     */
    private boolean                  partyIdentifier;

    protected Field54D field54D;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // Four address lines, or five lines when the first one is the identifier.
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
            // An identifier alone gives no name or address.
            if (block.size() == 1) {
                throw new ParseException("Name and address missing");
            }

            String s = block.get(0);
            // Drops the tag, e.g. ":54D:/123" passes "/123".
            pI = PartyIdentifier.fromString(s.substring(5));
        } else {
            // Without an identifier, the rest of the first line is the first address line.
            address.add(block.get(0).substring(5));
        }

        // Remaining lines are copied as they are; [":54D:NAME", "CITY"] gives ["NAME", "CITY"].
        for (int i = 1; i < block.size(); i++) {
            address.add(block.get(i));
        }

        field54D = new Field54D(address.toArray(new String[address.size()]));
        field54D.setPartyIdentifier(pI);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.format.swift.SwiftHandler#willHandle(java.lang.String)
     */
    @Override
    public String willHandle(String firstLine) {
        // A bare ":54D:" is too short and yields null.
        if (firstLine.startsWith(":54D:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

/*
 * Turns a block tagged ":55B:" into a Field55B with an optional party identifier and an optional
 * location. willHandle records whether '/' follows the tag, and getMaxBlockLength and handle read
 * the flag, so willHandle must be called first. handle raises no ParseException itself and stores
 * its result in field55B.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field55BHandler extends SwiftHandler {

    /**
     * Left as it was by a willHandle call that returns null.
     */
    private boolean partyIdentifier;

    protected Field55B field55B;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // An identifier line can be followed by one location line.
        return partyIdentifier ? 2 : 1;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#handle(java.util.List)
     */
    @Override
    public void handle(List<String> block) throws ParseException {
        // Built afresh per block, so no earlier values carry over.
        field55B = new Field55B();

        if (partyIdentifier) {
            String s = block.get(0);
            field55B.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));

            // The location is set only for exactly two lines; otherwise it stays null, and writeTo
            // omits it.
            if (block.size() == 2) {
                field55B.setLocation(block.get(1));
            }
        } else {
            // For example ":55B:CITY" gives location "CITY".
            field55B.setLocation(block.get(0).substring(5));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.format.swift.SwiftHandler#willHandle(java.lang.String)
     */
    @Override
    public String willHandle(String firstLine) {
        // More than five characters keeps charAt(5) valid.
        if (firstLine.startsWith(":55B:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

/*
 * Turns a block tagged ":54B:" into a Field54B with an optional party identifier and an optional
 * location. willHandle records whether '/' follows the tag, and getMaxBlockLength and handle read
 * that flag, so willHandle must run first. handle raises no ParseException itself and leaves the
 * result in field54B.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field54BHandler extends SwiftHandler {

    /**
     * Keeps the value from the last accepted first line.
     */
    private boolean partyIdentifier;

    protected Field54B field54B;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // One optional location line after an identifier line.
        return partyIdentifier ? 2 : 1;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#handle(java.util.List)
     */
    @Override
    public void handle(List<String> block) throws ParseException {
        // Created anew per block, so an earlier location never leaks in.
        field54B = new Field54B();

        if (partyIdentifier) {
            String s = block.get(0);
            field54B.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));

            // The location is set only with exactly two lines; otherwise it stays null, and
            // writeTo skips it.
            if (block.size() == 2) {
                field54B.setLocation(block.get(1));
            }
        } else {
            // For example ":54B:CITY" gives location "CITY".
            field54B.setLocation(block.get(0).substring(5));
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
        // The length test keeps charAt(5) valid for a bare tag.
        if (firstLine.startsWith(":54B:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

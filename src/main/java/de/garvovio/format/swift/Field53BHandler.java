/*
 * Turns a block tagged ":53B:" into a Field53B with an optional party identifier and an optional
 * location. willHandle records whether '/' follows the tag, and getMaxBlockLength and handle read
 * that flag, so willHandle must run first. handle throws no ParseException of its own and leaves
 * its result in field53B.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field53BHandler extends SwiftHandler {

    /**
     * Unchanged by a willHandle call that returns null.
     */
    private boolean partyIdentifier;

    protected Field53B field53B;

    /*
     * (non-Javadoc)
     *
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // An identifier line may be followed by one location line.
        return partyIdentifier ? 2 : 1;
    }

    /*
     * (non-Javadoc)
     *
     * @see de.garvovio.format.swift.SwiftHandler#handle(java.util.List)
     */
    @Override
    public void handle(List<String> block) throws ParseException {
        // A fresh object for each block, so nothing carries over from an earlier one.
        field53B = new Field53B();

        if (partyIdentifier) {
            String s = block.get(0);
            field53B.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));

            // The location is set only when the block has exactly two lines; otherwise it stays
            // null, and writeTo then omits it.
            if (block.size() == 2) {
                field53B.setLocation(block.get(1));
            }
        } else {
            // For example ":53B:CITY" gives location "CITY".
            field53B.setLocation(block.get(0).substring(5));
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
        // More than five characters keeps charAt(5) in range.
        if (firstLine.startsWith(":53B:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

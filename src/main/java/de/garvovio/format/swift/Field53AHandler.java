/*
 * Turns a block tagged ":53A:" into a Field53A holding a BIC and, when '/' follows the tag, a
 * party identifier. willHandle sets that flag from the first line, and getMaxBlockLength and
 * handle read it, so willHandle must come first for each block. handle leaves its result in
 * field53A.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field53AHandler extends SwiftHandler {

    /**
     * Keeps the value from the last accepted line when willHandle returns null.
     */
    private boolean partyIdentifier;

    protected Field53A field53A;

    /*
     * (non-Javadoc)
     *
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // Two lines when an identifier line precedes the BIC, otherwise one.
        return partyIdentifier ? 2 : 1;
    }

    /*
     * (non-Javadoc)
     *
     * @see de.garvovio.format.swift.SwiftHandler#handle(java.util.List)
     */
    @Override
    public void handle(List<String> block) throws ParseException {
        if (partyIdentifier) {
            // With an identifier, exactly two lines are needed: the identifier, then the BIC.
            if (block.size() != 2) {
                throw new ParseException("BIC missing");
            }

            // The second line is taken whole, so [":53A:/123", "BIC"] gives BIC "BIC" and
            // identifier text "/123".
            field53A = new Field53A(block.get(1));

            String s = block.get(0);
            field53A.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));
        } else {
            // Without an identifier, the BIC is the rest of the first line after the tag.
            field53A = new Field53A(block.get(0).substring(5));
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
        // The length check keeps charAt(5) in range and rejects a bare tag.
        if (firstLine.startsWith(":53A:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

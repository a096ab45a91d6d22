/*
 * Turns a block tagged ":55A:" into a Field55A holding a BIC and, when '/' follows the tag, a
 * party identifier. willHandle sets the flag, and getMaxBlockLength and handle read it, so
 * willHandle has to run on the first line beforehand. handle leaves its result in field55A.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field55AHandler extends SwiftHandler {

    /**
     * Keeps its last value when willHandle returns null.
     */
    private boolean partyIdentifier;

    protected Field55A field55A;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // Two lines are allowed only when an identifier line precedes the BIC.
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
            // With an identifier, exactly two lines are needed: the identifier and the BIC.
            if (block.size() != 2) {
                throw new ParseException("BIC missing");
            }

            // The second line is the whole BIC; [":55A:/123", "BIC"] gives "BIC" and identifier
            // text "/123".
            field55A = new Field55A(block.get(1));

            String s = block.get(0);
            field55A.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));
        } else {
            // Without an identifier, the BIC is the text after the tag.
            field55A = new Field55A(block.get(0).substring(5));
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
        // The length check keeps charAt(5) in range.
        if (firstLine.startsWith(":55A:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

/*
 * Turns a block tagged ":54A:" into a Field54A holding a BIC and, when '/' follows the tag, a
 * party identifier. willHandle sets the flag, and getMaxBlockLength and handle depend on it, so
 * willHandle must see the block's first line first. handle leaves its result in field54A.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field54AHandler extends SwiftHandler {

    /**
     * A willHandle call that returns null leaves this as it was.
     */
    private boolean partyIdentifier;

    protected Field54A field54A;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // The identifier takes a line of its own before the BIC.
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
            // With an identifier, any block size other than two is refused.
            if (block.size() != 2) {
                throw new ParseException("BIC missing");
            }

            // For [":54A:/123", "BIC"] the BIC is "BIC" and the identifier is built from "/123".
            field54A = new Field54A(block.get(1));

            String s = block.get(0);
            field54A.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));
        } else {
            // Without an identifier, the BIC follows the tag on the first line.
            field54A = new Field54A(block.get(0).substring(5));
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
        // Rejects a bare tag, keeping charAt(5) in range.
        if (firstLine.startsWith(":54A:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

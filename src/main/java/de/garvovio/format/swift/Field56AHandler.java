/*
 * Turns a block tagged ":56A:" into a Field56A holding a BIC and, when '/' follows the tag, a
 * party identifier. willHandle sets the flag, and getMaxBlockLength and handle depend on it, so
 * willHandle must see the first line before the others run. handle leaves the result in field56A.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field56AHandler extends SwiftHandler {

    /**
     * Keeps its last value when willHandle returns null.
     */
    private boolean partyIdentifier;

    protected Field56A field56A;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // The identifier uses a separate line before the BIC.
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
            // With an identifier, any size other than two is refused.
            if (block.size() != 2) {
                throw new ParseException("BIC missing");
            }

            // For [":56A:/123", "BIC"] the BIC is "BIC" and the identifier comes from "/123".
            field56A = new Field56A(block.get(1));

            String s = block.get(0);
            field56A.setPartyIdentifier(PartyIdentifier.fromString(s.substring(5)));
        } else {
            // Without an identifier, the BIC is the first line after the tag.
            field56A = new Field56A(block.get(0).substring(5));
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
        if (firstLine.startsWith(":56A:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

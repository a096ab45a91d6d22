/*
 * Turns a block tagged ":55D:" into a Field55D of name and address lines, with an optional leading
 * party identifier. willHandle accepts the first line and records whether '/' follows the tag.
 * getMaxBlockLength and handle both read that flag, so willHandle must run on a block first. The
 * built object is left in field55D.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

public abstract class Field55DHandler extends SwiftHandler {

    /**
     * A willHandle call that returns null keeps the previous value.
     */
    private boolean                  partyIdentifier;

    protected Field55D field55D;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // With an identifier line, five lines instead of four.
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
            // Only the identifier line with no name or address is refused.
            if (block.size() == 1) {
                throw new ParseException("Name and address missing");
            }

            String s = block.get(0);
            // Text after the tag, e.g. "/123" from ":55D:/123".
            pI = PartyIdentifier.fromString(s.substring(5));
        } else {
            // Without an identifier, the first line's remainder starts the address.
            address.add(block.get(0).substring(5));
        }

        // For [":55D:/123", "NAME", "CITY"] the address is ["NAME", "CITY"].
        for (int i = 1; i < block.size(); i++) {
            address.add(block.get(i));
        }

        field55D = new Field55D(address.toArray(new String[address.size()]));
        field55D.setPartyIdentifier(pI);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.format.swift.SwiftHandler#willHandle(java.lang.String)
     */
    @Override
    public String willHandle(String firstLine) {
        // A bare ":55D:" fails the length test and yields null.
        if (firstLine.startsWith(":55D:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

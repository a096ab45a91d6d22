/*
 * Turns a block tagged ":53D:" into a Field53D of name and address lines, with an optional leading
 * party identifier. willHandle accepts the first line and records whether '/' follows the tag.
 * getMaxBlockLength and handle read that flag, so willHandle must be called on a block before
 * them. handle leaves the result in field53D.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

public abstract class Field53DHandler extends SwiftHandler {

    /**
     * Keeps the value from the last accepted line when willHandle returns null.
     */
    private boolean                  partyIdentifier;

    protected Field53D field53D;

    /*
     * (non-Javadoc)
     * 
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // Up to four address lines, plus one when the first line is the identifier.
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
            // An identifier with nothing after it leaves no name or address, so the block is
            // refused.
            if (block.size() == 1) {
                throw new ParseException("Name and address missing");
            }

            String s = block.get(0);
            // Text after the tag, e.g. "/123" from ":53D:/123".
            pI = PartyIdentifier.fromString(s.substring(5));
        } else {
            // Without an identifier, the first line after the tag is the first address line.
            address.add(block.get(0).substring(5));
        }

        // Lines after the first are copied as they are; [":53D:/123", "NAME"] gives address
        // ["NAME"].
        for (int i = 1; i < block.size(); i++) {
            address.add(block.get(i));
        }

        field53D = new Field53D(address.toArray(new String[address.size()]));
        field53D.setPartyIdentifier(pI);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.garvovio.format.swift.SwiftHandler#willHandle(java.lang.String)
     */
    @Override
    public String willHandle(String firstLine) {
        // A bare ":53D:" fails the length test and yields null.
        if (firstLine.startsWith(":53D:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

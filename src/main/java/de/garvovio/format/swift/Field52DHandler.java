/*
 * Turns a block of lines tagged ":52D:" into a Field52D, keeping the optional party identifier
 * apart from the name and address lines. willHandle accepts the first line and records whether a
 * '/' follows the tag. getMaxBlockLength and handle both read that flag, so willHandle must run on
 * a block before the other two. handle leaves its result in field52D.
 */
package de.garvovio.format.swift;

import java.util.ArrayList;
import java.util.List;

public abstract class Field52DHandler extends SwiftHandler {

    /**
     * A willHandle call that returns null leaves this unchanged, so it keeps the value from the
     * last accepted line.
     */
    private boolean partyIdentifier;

    protected Field52D field52D;

    /*
     * (non-Javadoc)
     *
     * @see de.garvovio.format.swift.SwiftHandler#getMaxBlockLength()
     */
    @Override
    public int getMaxBlockLength() {
        // The identifier line carries no address, so one extra line is allowed with it: five
        // instead of four.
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
        List<String> address = new ArrayList<>(4);

        if (partyIdentifier) {
            // A lone identifier line has no name or address lines after it, which is refused here.
            if (block.size() == 1) {
                throw new ParseException("Name and address missing");
            }

            String s = block.get(0);
            // Skips the five-character tag, so ":52D:/123" passes "/123" on.
            pI = PartyIdentifier.fromString(s.substring(5));
        } else {
            address.add(block.get(0).substring(5));
        }

        // With [":52D:/123", "NAME", "CITY"] the address becomes ["NAME", "CITY"]; without '/',
        // [":52D:NAME", "CITY"] gives the same array.
        for (int i = 1; i < block.size(); i++) {
            address.add(block.get(i));
        }

        field52D = new Field52D(address.toArray(new String[address.size()]));
        field52D.setPartyIdentifier(pI);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * de.garvovio.format.swift.SwiftHandler#willHandle(java.lang.String)
     */
    @Override
    public String willHandle(String firstLine) {
        // Requiring more than five characters keeps charAt(5) and substring(5) in range, so a bare
        // ":52D:" yields null.
        if (firstLine.startsWith(":52D:") && firstLine.length() > 5) {
            partyIdentifier = firstLine.charAt(5) == '/';
            return firstLine;
        }

        return null;
    }
}

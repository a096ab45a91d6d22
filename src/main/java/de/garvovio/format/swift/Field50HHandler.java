/*
 * Follows the shape of Field50FHandler for :50H:. The tag line must start with a slash, and its
 * text after offset 6 becomes the account without that slash. Each later line becomes an address
 * entry, and a lone tag line is rejected.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field50HHandler
    extends SwiftHandler {

    protected Field50H field50H;

    @Override
    public int getMaxBlockLength() {
        return 5;
    }

    public void handle(List<String> block) throws ParseException {
        String[] address = new String[block.size() - 1];
        if (address.length == 0)
            throw new ParseException("Name and address missing");
        for (int i = 1; i < block.size(); i++)
            address[i - 1] = block.get(i);
        field50H = new Field50H(block.get(0).substring(6), address);
    }

    public String willHandle(String firstLine) {
        return firstLine.startsWith(":50H:/") && firstLine.length() > 6 ? firstLine : null;
    }
}

/*
 * Builds a Field50F from a block of up to five lines. The text after ':50F:' on the first line
 * becomes the account, slash included. Each later line becomes one unchanged address entry. A
 * block holding only the tag line is rejected.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field50FHandler extends SwiftHandler {

    protected Field50F field50F;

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
        field50F = new Field50F(block.get(0).substring(5), address);
    }

    public String willHandle(String firstLine) {
        return firstLine.startsWith(":50F:") && firstLine.length() > 5 ? firstLine : null;
    }
}

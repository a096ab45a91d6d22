/*
 * Parses :50K: in two shapes, which willHandle picks by checking for a slash after the tag. With a
 * slash, the tag line carries the account and the later lines are address entries. Without one,
 * the tag line's own text is the first address entry. willHandle must run first, because the
 * offset it stores drives both the block limit and handle.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field50KHandler extends SwiftHandler {

    protected Field50K field50K;

    private int offset;

    @Override
    public int getMaxBlockLength() {
        return 4 + offset;
    }

    public void handle(List<String> block) throws ParseException {
        String[] address = new String[block.size() - offset];
        if (address.length == 0)
            throw new ParseException("Name and address missing");
        for (int i = offset; i < block.size(); i++) {
            String s = block.get(i);
            // Only reached when the offset is 0. It strips ':50K:' from the first address entry.
            if (i == 0)
                s = s.substring(5);
            address[i - offset] = s;
        }
        field50K = new Field50K(address);
        if (offset != 0)
            field50K.setAccount(block.get(0).substring(6));
    }

    public String willHandle(String firstLine) {
        if (!(firstLine.startsWith(":50K:") && firstLine.length() > 5)) {
            return null;
        }
        offset = firstLine.charAt(5) == '/' ? 1 : 0;
        return firstLine;
    }

}

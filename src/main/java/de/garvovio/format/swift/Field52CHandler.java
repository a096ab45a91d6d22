package de.garvovio.format.swift;

import java.util.List;

public abstract class Field52CHandler
    extends SwiftHandler {

    protected Field52C field52C;

    public void handle(List<String> block)
        throws ParseException {
        // Offset 5 skips ":52C:", so the slash is kept in the code.
        String party = block.get(0).substring(5).trim();
        field52C = new Field52C(party);
    }

    public String willHandle(String firstLine) {
        // Only lines that put a '/' right after the tag are claimed.
        return firstLine.startsWith(":52C:/") ? firstLine : null;
    }
}

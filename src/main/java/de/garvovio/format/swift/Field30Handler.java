/*
 * Accepts a :30: line only when the text after the four-character tag, trimmed, matches the
 * inherited six-digit date pattern. handle then stores that trimmed text in a Field30 for
 * subclasses to use.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field30Handler extends SwiftHandler {

    protected Field30 field30;

    public void handle(List<String> block)
        throws ParseException {
        field30 = new Field30(block.get(0).substring(4).trim());
    }

    public String willHandle(String firstLine) {
        if (!firstLine.startsWith(":30:"))
            return null;
        String yymmdd = firstLine.substring(4).trim();
        if (!YYMMDD_PATTERN.matcher(yymmdd).matches())
            return null;
        return firstLine;
    }

}

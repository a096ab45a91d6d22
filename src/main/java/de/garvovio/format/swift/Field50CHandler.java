/*
 * Accepts any :50C: line. handle trims the text after the tag and throws a ParseException unless
 * that text matches the inherited BIC pattern.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field50CHandler
    extends SwiftHandler {



    protected Field50C field50C;

    public void handle(List<String> block) throws ParseException {
        String bic = block.get(0).substring(5).trim();
        if (!BIC_PATTERN.matcher(bic).matches())
            throw new ParseException("Not a BIC: " + bic);
        field50C = new Field50C(bic);
    }

    public String willHandle(String firstLine) {
        return firstLine.startsWith(":50C:") ? firstLine : null;
    }
}

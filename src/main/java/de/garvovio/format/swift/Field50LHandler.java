/*
 * Matches lines starting with ':50L' and stores all text after the first five characters as the
 * identifier.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field50LHandler extends SwiftHandler {

    protected Field50L field50L;

    public void handle(List<String> block)
        throws ParseException {
        field50L = new Field50L(block.get(0).substring(5));
    }

    public String willHandle(String firstLine) {
        return firstLine.startsWith(":50L") ? firstLine : null;
    }

}

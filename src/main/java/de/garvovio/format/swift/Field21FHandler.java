/*
 * Parses one :21F: line into a Field21F through the checking constructor, so a leading '/' or a
 * '//' throws IllegalArgumentException.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field21FHandler extends SwiftHandler {

    protected Field21F field21F;

    @Override
    public void handle(List<String> block) throws ParseException {
	field21F = new Field21F(block.get(0).substring(5));
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":21F:") ? firstLine : null;
    }
}

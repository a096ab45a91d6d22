/*
 * Parses one :21R: line into a Field21R through the checking constructor, so a leading '/' or a
 * '//' throws IllegalArgumentException.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field21RHandler extends SwiftHandler {

    protected Field21R field21R;

    @Override
    public void handle(List<String> block) throws ParseException {
	field21R = new Field21R(block.get(0).substring(5));
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":21R:") ? firstLine : null;
    }
}

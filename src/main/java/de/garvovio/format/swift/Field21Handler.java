/*
 * Parses one :21: line into a Field21 through the checking constructor, so a leading '/' or a '//'
 * throws IllegalArgumentException.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field21Handler extends SwiftHandler {

    protected Field21 field21;

    @Override
    public void handle(List<String> block) {
	field21 = new Field21(block.get(0).substring(4));
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":21:") ? firstLine : null;
    }
}

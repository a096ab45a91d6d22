/*
 * Parses one :23B: line into a Field23B kept in a protected field for subclasses.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field23BHandler extends SwiftHandler {

    protected Field23B field23B;

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) {
	field23B = new Field23B(block.get(0).substring(5));
    }

    @Override
    public String willHandle(String firstLine) {
	// Exactly nine characters means the five-character tag plus a four-character code; any other
	// length returns null.
	return firstLine.startsWith(":23B:") && firstLine.length() == 9 ? firstLine : null;
    }

}

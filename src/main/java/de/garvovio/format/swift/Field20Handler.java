package de.garvovio.format.swift;

import java.util.List;

/**
 * Parses one :20: line into a Field20 kept in a protected field.
 */
public abstract class Field20Handler extends SwiftHandler {

    protected Field20 field20;

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) {
	// Assigns the text directly instead of via the checking constructor, so a reference starting
	// with '/' or containing '//' is kept as read rather than rejected.
	field20 = new Field20();
	field20.reference = block.get(0).substring(4);
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":20:") ? firstLine : null;
    }
}

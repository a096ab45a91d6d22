/*
 * Parses a single :13C:/ line into a Field13C, kept in a protected field that subclasses can read.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field13CHandler extends SwiftHandler {

    protected Field13C field13C;

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) {
	// Cutting at index 5 keeps the leading slash, which Field13C.writeTo then reproduces after
	// :13C:.
	field13C = new Field13C(block.get(0).substring(5));
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":13C:/") ? firstLine : null;
    }
}

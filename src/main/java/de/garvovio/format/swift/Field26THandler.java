/*
 * Parses one :26T: line into a Field26T kept in a protected field for subclasses.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field26THandler extends SwiftHandler {

    protected Field26T field26T;

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) {
	field26T = new Field26T(block.get(0).substring(5));
    }

    @Override
    public String willHandle(String firstLine) {
	// Length eight is the five-character tag plus a three-character code; any other length returns
	// null.
	return firstLine.startsWith(":26T:") && firstLine.length() == 8 ? firstLine : null;
    }
}

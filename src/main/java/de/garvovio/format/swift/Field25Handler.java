/*
 * Parses one :25: line into a Field25; the value after the four-character tag is trimmed by the
 * Field25 constructor.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field25Handler extends SwiftHandler {

    protected Field25 field25;

    @Override
    public void handle(List<String> block) {
	field25 = new Field25(block.get(0).substring(4));
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":25:") ? firstLine : null;
    }
}

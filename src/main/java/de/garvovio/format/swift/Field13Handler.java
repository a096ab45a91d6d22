/*
 * Turns one :13: line into a Field13 kept in a protected field.
 */
package de.garvovio.format.swift;

import java.util.List;

public class Field13Handler extends SwiftHandler {

    protected Field13 field13;

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) {
	// Drops the four-character tag and trims, so trailing spaces or a carriage return do not reach
	// the yyMMddHHmm parse in getTime.
	field13 = new Field13(block.get(0).substring(4).trim());
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":13:") ? firstLine : null;
    }
}

/*
 * Parses a single :13D: line into a Field13D, kept in a protected field for subclasses.
 */
package de.garvovio.format.swift;

import java.util.List;

public abstract class Field13DHandler extends SwiftHandler {

    protected Field13D field13D;

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) {
	String s = block.get(0);
	// A full line is the tag (5) plus the timestamp (10) plus the signed offset (5), 20
	// characters; shorter lines get an empty offset, which Field13D turns into GMT.
	if (s.length() >= 20) {
	    field13D = new Field13D(s.substring(5, 15), s.substring(15, 20));
	} else {
	    field13D = new Field13D(s.substring(5, 15), "");
	}
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.startsWith(":13D:") ? firstLine : null;
    }
}

/*
 * Accepts a line only when it is empty or all whitespace after trimming, takes blocks of one line,
 * and its handle leaves the line unused.
 */
package de.garvovio.format.swift;

import java.util.List;

public class EmptyLineHandler extends SwiftHandler {

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) throws ParseException {
	// Do nothing
    }

    @Override
    public String willHandle(String firstLine) {
	return firstLine.trim().length() == 0 ? firstLine : null;
    }
}

/*
 * A SwiftHandler whose willHandle returns null for any line, with a maximum block length of 0 and
 * a handle that does nothing.
 */
package de.garvovio.format.swift;

import java.util.List;

public class ElseHandler extends SwiftHandler {

    int endIf;

    @Override
    public int getMaxBlockLength() {
	return 0;
    }

    @Override
    public void handle(List<String> block) throws ParseException {

    }

    @Override
    public String willHandle(String firstLine) {
	return null;
    }

}

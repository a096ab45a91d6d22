package de.garvovio.format.swift;

import java.util.List;

/**
 * Consumes and discards one line that is blank or has neither '{' nor ':'.
 */
public class EmptyOrInvalidLineHandler extends SwiftHandler {

    @Override
    public int getMaxBlockLength() {
	return 1;
    }

    @Override
    public void handle(List<String> block) throws ParseException {
    }

    @Override
    public String willHandle(String firstLine) {

	if (firstLine.trim().length() == 0) {
	    return firstLine;
	}

	// lines with neither a block start nor a field tag are skipped
	if (firstLine.indexOf('{') < 0 && firstLine.indexOf(':') < 0) {
	    return firstLine;
	}

	return null;
    }
}

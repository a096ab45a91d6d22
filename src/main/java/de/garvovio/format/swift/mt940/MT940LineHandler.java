/*
 * Claims blocks whose first line is ":940:" in any letter case by returning that line; handle
 * leaves the claimed block unprocessed.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.SwiftHandler;

import java.util.List;

public class MT940LineHandler
		extends
			SwiftHandler {

	@Override
	public String willHandle(final String firstLine) {
		if(firstLine.equalsIgnoreCase(":940:")) {
			return firstLine
			;
		}
		return null
		;
	}

	@Override
	public void handle(final List<String> block)
			throws ParseException {
	}

}

/*
 * Claims blocks whose first line starts with ":NS:" by returning that line and reports 7 as its
 * maximum block length; handle leaves the block unprocessed.
 */
package de.garvovio.format.swift.mt940;

import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.SwiftHandler;

import java.util.List;

public class MT940NonSwiftHandler
		extends
			SwiftHandler {

	@Override
	public void handle(final List<String> block)
			throws ParseException {
	}

	@Override
	public String willHandle(final String firstLine) {
		if(firstLine.startsWith(":NS:")) {
			return firstLine
			;
		}
		return null
		;
	}

	@Override
	public int getMaxBlockLength() {
		return 7
		;
	}

}

package de.garvovio.format.swift;

import java.util.List;

/**
 * Marker in the handler list; never claims a line itself, the parser uses jumpTo to skip its
 * branch.
 */
public class IfHandler extends SwiftHandler {

	// Position of next handler if if-condition is false
	int jumpTo;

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

/*
 * Accepts ':OS:' header lines with subcodes 01, 03, 04, 05 and 06 and stores each block without
 * reading it, so these headers are consumed without producing data.
 */
package de.garvovio.format.swift;

import java.util.List;

public class OSHeaderHandler extends SwiftHandler {

	private static String OS01 = ":OS:01"; //$NON-NLS-1$
	
	private static String OS03 = ":OS:03"; //$NON-NLS-1$

	private static String OS04 = ":OS:04"; //$NON-NLS-1$

	private static String OS05 = ":OS:05"; //$NON-NLS-1$

	private static String OS06 = ":OS:06"; //$NON-NLS-1$

	private int blockLength = 1;

	public OSHeaderHandler() {
	}
	
	private List<String> ignored = null;

	@Override
	public void handle(List<String> block) throws ParseException {
		// die OS-Header sollen ignoriert werden.
		ignored = block;
	}

	@Override
	public String willHandle(String firstLine) {
		// Subcodes 01 and 05 allow one continuation line. The value stays 2 for later headers
		// handled by this instance.
		if ( firstLine.startsWith( OS01 ) || firstLine.startsWith( OS05 ) ) {
			blockLength = 2;
			return firstLine;
		}
		if ( firstLine.startsWith( OS03 ) || firstLine.startsWith( OS04 ) ||
				firstLine.startsWith( OS06 ) ) {
			return firstLine;
		}
		return null;
	}

	@Override
	public int getMaxBlockLength() {
		return blockLength;
	}

}

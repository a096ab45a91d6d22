package de.garvovio.format;

import de.garvovio.io.StartEndOutputStream;

import java.io.IOException;

/**
 * Stream that keeps the first and the last 256 bytes of the written data
 * and creates a display message from them when closed.
 * 
 */
public class BinaryOutputStream extends StartEndOutputStream {

	private static final long serialVersionUID = 1L;
	
	private static final int RECORD_LENGTH = 256;
	
	/**
	 * Stays null until close() has run.
	 */
	private BinaryProtocolMessage displayMessage = null;
	
	public BinaryOutputStream() {
		super(RECORD_LENGTH, RECORD_LENGTH);
	}

	public BinaryProtocolMessage getDisplayMessage() {
		return displayMessage;
	}

	@Override
	public void close() throws IOException {
		super.close();
		byte[] start = getStart();
		// A start shorter than 256 bytes is treated as the whole data and shown as one block.
		// Exactly 256 bytes or more gives separate first and last blocks.
		if (start.length < RECORD_LENGTH) {
			displayMessage = new BinaryProtocolMessage(start);
		} else {
			displayMessage = new BinaryProtocolMessage(start, getEnd());
		}
	}

}

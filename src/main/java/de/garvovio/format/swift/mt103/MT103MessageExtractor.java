/*
 * Parses one byte range with MT103Parser and returns the message that the parser reports through
 * handle.
 */
package de.garvovio.format.swift.mt103;

import de.garvovio.format.swift.ParseException;

import java.io.IOException;

public class MT103MessageExtractor implements MT103Listener {

	private MT103Message message;
	
	public MT103Message getMessage(byte[] bytes, int start, int length) throws ParseException, IOException {
		
		// Reset so a range yielding no message returns null; if several are reported, the last one
		// wins.
		message = null;
		MT103Parser parser = new MT103Parser(this);
		
		parser.handleBytes(bytes, start, length);
		
		parser.close();
		
		return message;
	}

	@Override
	public void handle(MT103Message message) {
		this.message = message;
	}

	
}

package de.garvovio.io;

import java.io.OutputStream;

/** Output stream discarding everything written to it
 */
public class NullOutputStream extends OutputStream {

	@Override
	public void write(int b) {
	}

	/**
	 * Arrays are dropped whole instead of going byte by byte to write(int); off and len are not
	 * checked.
	 */
	@Override
	public void write(byte[] b, int off, int len) {
	}
}

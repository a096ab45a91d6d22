package de.garvovio.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Input stream whose close() leaves the underlying stream open,
 * for readers that close what they are given (e.g. an entry of a zip stream)
 */
public class NoCloseInputStream extends FilterInputStream {

	public NoCloseInputStream(InputStream in) {
		super(in);
	}

	/**
	 * Does not mark the wrapper closed either, so reads through it still work after close().
	 */
	@Override
	public void close() {
	}
}

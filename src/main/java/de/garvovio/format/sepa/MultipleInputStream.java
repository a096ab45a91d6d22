/*
 * Splits one byte stream holding several XML documents back to back. read counts element nesting
 * and reports end of stream at the first tag after the root element closes. Comments, CDATA
 * sections and processing instructions are stepped over, so their contents are not counted. reopen
 * then lets reading go on with the next document from the same buffer, and close leaves the source
 * open until realClose.
 */
package de.garvovio.format.sepa;

import java.io.IOException;
import java.io.InputStream;

public class MultipleInputStream extends InputStream {

	/**
	 * End markers of skipped regions; bytes up to and including the marker are delivered but not
	 * examined for tags.
	 */
	private static final byte[] END_OF_COMMENT    = new byte[] { '-', '-', '>' };
	private static final byte[] END_OF_CDATA      = new byte[] { ']', ']', '>' };
	private static final byte[] END_OF_PROCESSING = new byte[] { '?', '>' };

	InputStream in;

	byte[] buffer = new byte[4096];

	/**
	 * Unread bytes are buffer[readPos..writePos).
	 */
	int readPos;
	int writePos;

	/**
	 * Element nesting level; -1 means the root has closed, -2 means end of stream was reported and
	 * holds until reopen.
	 */
	int depth;
	int toSkip;

	private byte[] skipUntil;

	public MultipleInputStream(InputStream is) {
		this.in = is;
	}

	@Override
	public int read() throws IOException {
		if (depth == -2) {
			return -1;
		}

		// Keeps at least 9 bytes of lookahead, the length of the CDATA opener, by moving unread
		// bytes to the front and refilling.
		while (readPos + 9 > writePos && in != null) {
			if (readPos > 0) {
				System.arraycopy(buffer, readPos, buffer, 0, writePos - readPos);
				writePos -= readPos;
				readPos = 0;
			}
			if (in != null) {
				int i = in.read(buffer, writePos, buffer.length - writePos);
				if (i < 0) {
					in.close();
					in = null;
				} else {
					writePos += i;
				}
			}
		}

		// When the awaited marker sits at readPos, toSkip covers its bytes so tag detection
		// resumes only after its last byte.
		if (skipUntil != null && readPos + skipUntil.length <= writePos) {
			int i = skipUntil.length;
			while (--i >= 0 && skipUntil[i] == buffer[readPos + i])
				;
			if (i < 0) {
				toSkip = skipUntil.length;
				skipUntil = null;
			}
		}

		if (toSkip == 0 && skipUntil == null && readPos + 2 <= writePos) {
			if (buffer[readPos] == '<') {
				if (readPos + 4 <= writePos && buffer[readPos + 1] == '!'
						&& buffer[readPos + 2] == '-' && buffer[readPos + 3] == '-') {
					toSkip = 4;
					skipUntil = END_OF_COMMENT;
				} else if (readPos + 9 <= writePos && buffer[readPos + 1] == '!'
						&& buffer[readPos + 2] == '[' && buffer[readPos + 3] == 'C'
						&& buffer[readPos + 4] == 'D' && buffer[readPos + 5] == 'A'
						&& buffer[readPos + 6] == 'T' && buffer[readPos + 7] == 'A'
						&& buffer[readPos + 8] == '[') {
					toSkip = 9;
					skipUntil = END_OF_CDATA;
				} else if (readPos + 5 <= writePos && buffer[readPos + 1] == '?'
						&& buffer[readPos + 2] == 'x' && buffer[readPos + 3] == 'm'
						&& buffer[readPos + 4] == 'l') {
					toSkip = 5;
					skipUntil = END_OF_PROCESSING;
					// An XML declaration after the root closed starts the next document; the '<'
					// is not consumed, and the skip state set above carries over past reopen.
					if (depth == -1) {
						depth = -2;
						return -1;
					}
				} else if (buffer[readPos + 1] == '?') {
					toSkip = 2;
					skipUntil = END_OF_PROCESSING;
				} else {
					if (depth == -1) {
						depth = -2;
						return -1;
					}
					// Example: for <a><b/></a><c>, depth goes 1, 2, back to 1 at '/>', -1 at
					// '</a', and read returns -1 at '<c'.
					if (buffer[readPos + 1] == '/') {
						depth--;
						if (depth == 0) {
							// root element closed; end of stream is reported at the next tag
							depth = -1;
						}
					} else {
						depth++;
					}
				}
			} else if (buffer[readPos] == '/' && buffer[readPos + 1] == '>') {
				depth--;
				if (depth == 0) {
					// root element closed; end of stream is reported at the next tag
					depth = -1;
				}
			}
		}
		if (readPos < writePos) {
			if (toSkip > 0) {
				toSkip--;
			}
			return buffer[readPos++] & 0xff;
		} else {
			return -1;
		}
	}

	/**
	 * Only a reported boundary can be reopened; bytes already buffered stay for the next document.
	 */
	public boolean reopen() throws IOException {
		if (depth != -2) {
			return false;
		}
		depth = 0;
		return true;
	}

	@Override
	public void close() throws IOException {
		// At a boundary a consumer's close does not end the following documents.
		if (depth != -2) {
			realClose();
		}
	}

	public void realClose() throws IOException {
		if (in != null) {
			in.close();
			in = null;
		}
	}

}

package de.garvovio.io;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Inputstream for remove line feeds
 */
public class LFCRFilter extends FilterInputStream {
	/** Construct non-filling inputstream for line breaks
	 * 
	 * @param in underlying inputstream
	 */
	public LFCRFilter(InputStream in) {
		super(in);
	}

	@Override
	public int read(byte[] b, int off, int len) throws java.io.IOException {
		// Reads into a separate buffer so the compaction below cannot overwrite bytes that have
		// not been copied yet.
		byte[] tmp = new byte[len];
		int read = in.read(tmp, 0, len);
		if (read < 0)
			return read;
		// Copies only bytes other than LF (10) and CR (13), so the result can be 0 even though
		// input was read.
		int j = off;
		for (int i = 0; i < read; i++) {
			if (tmp[i] != 10 && tmp[i] != 13)
				b[j++] = tmp[i];
		}
		// Count of kept bytes, which can be less than read.
		return j - off;
	}

	/** read until the buffer is full excluding lf and cr
	 * 
	 * @param b buffer to fill
	 * @return read bytes
	 * @throws IOException problems reading data
	 */
	public int readUntilBufferIsFull(byte[] b) throws IOException {
		// The bulk read may return fewer bytes than requested because line breaks are removed. The
		// loop below then tops up one byte at a time.
		int i, bytesToRead = b.length, j = read(b, 0, bytesToRead);

		if (j < 0)
			return j;

		while (j < bytesToRead && (i = in.read()) >= 0) {
			if (i != 10 && i != 13)
				b[j++] = (byte) i;
		}

		// Returns when the buffer is full or nothing was read. A partly filled buffer at end of
		// stream ends in EOFException.
		if (j <= 0 || j == bytesToRead)
			return j;

		throw new EOFException("could not read enough bytes from stream to fill the buffer");
	}

	@Override
	public int read() throws java.io.IOException {
		int i = in.read();
		if (i < 0)
			return i;
		// Skips any run of CR/LF bytes and returns the first other byte, or -1 at end of stream.
		for (;;) {
			if (i != 10 && i != 13)
				return i;
			i = in.read();
			if (i < 0)
				return i;
		}
	}
}

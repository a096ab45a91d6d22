package de.garvovio.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Counting filter output stream
 */
public class CountingFilterOutputStream extends FilterOutputStream {
	long written=0;
	/** construct a counting output stream
	 * 
	 * @param out underlying outputstream
	 */
	public CountingFilterOutputStream(OutputStream out) {
		super(out);
	}

	@Override
	public void write(int b) throws IOException {
		// Counted only after the write returns, so a failing write adds nothing to the count.
		out.write(b);
		written++;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// FilterOutputStream would write byte by byte
		out.write(b, off, len);
		// Counted only after the whole array write returns.
		written+=len;
	}

	/** get count of bytes written so far
	 * @return bytes
	 */
	public long getWritten() {
		return written;
	}
}

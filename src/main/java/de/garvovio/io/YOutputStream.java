package de.garvovio.io;

import java.io.IOException;
import java.io.OutputStream;

/** Output stream writing everything to two streams (a tee)
 */
public class YOutputStream extends OutputStream {
	private final OutputStream out1;
	private final OutputStream out2;

	public YOutputStream(OutputStream out1, OutputStream out2) {
		this.out1 = out1;
		this.out2 = out2;
	}

	/**
	 * Only the first stream is exposed.
	 */
	public OutputStream getOutputStream1() {
		return out1;
	}

	@Override
	public void write(int b) throws IOException {
		out1.write(b);
		// If out1 throws, out2 never gets the byte, so the two copies can differ afterwards.
		out2.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out1.write(b, off, len);
		out2.write(b, off, len);
	}

	@Override
	public void flush() throws IOException {
		out1.flush();
		out2.flush();
	}

	/** closes both streams; the second is closed even if closing the first fails
	 */
	@Override
	public void close() throws IOException {
		try {
			out1.close();
		} finally {
			// An exception from closing out2 replaces one from out1.
			out2.close();
		}
	}
}

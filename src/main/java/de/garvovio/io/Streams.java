package de.garvovio.io;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers
 */
public class Streams {

	private static final int BUFFER_SIZE = 8192;

	private Streams() {
	}

	/** copy the input to the output and close both streams, also on failure
	 * 
	 * @return number of bytes copied
	 */
	public static long copy(InputStream in, OutputStream out) throws IOException {
		return copy(in, out, true);
	}

	/** copy the input to the output
	 * 
	 * @param close whether both streams are closed at the end (also on failure)
	 * @return number of bytes copied
	 */
	public static long copy(InputStream in, OutputStream out, boolean close) throws IOException {
		try {
			final byte[] buffer = new byte[BUFFER_SIZE];
			long count = 0;
			int read;
			// Only -1 ends the loop; a read of 0 bytes writes nothing and reads again.
			while ((read = in.read(buffer)) >= 0) {
				out.write(buffer, 0, read);
				count += read;
			}
			// Flushed even when close is false, so buffered output reaches the target before the
			// method returns.
			out.flush();
			return count;
		} finally {
			if (close) {
				// The output is closed even if closing the input throws. An exception from close
				// replaces one from the copy.
				try {
					in.close();
				} finally {
					out.close();
				}
			}
		}
	}

	/** read exactly buffer.length bytes
	 * 
	 * @throws EOFException if the stream ends before
	 */
	public static void readFully(InputStream in, byte[] buffer) throws IOException {
		int off = 0;
		while (off < buffer.length) {
			final int read = in.read(buffer, off, buffer.length - off);
			// A read of 0 bytes does not end the loop; only -1 does, and it throws.
			if (read < 0)
				throw new EOFException("stream ended after " + off + " of " + buffer.length + " bytes");
			off += read;
		}
	}

	/** read the stream to its end; the stream stays open
	 */
	public static byte[] readAll(InputStream in) throws IOException {
		final ByteArrayOutputStream bout = new ByteArrayOutputStream();
		// close is false, so the caller's stream stays open; closing a ByteArrayOutputStream would
		// have no effect anyway.
		copy(in, bout, false);
		return bout.toByteArray();
	}

	/** read the stream to its end and close it
	 */
	public static byte[] readAllAndClose(InputStream in) throws IOException {
		try {
			return readAll(in);
		} finally {
			in.close();
		}
	}
}

package de.garvovio.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Output stream comparing the bytes written to it with those of an input stream;
 * a difference throws an IOException
 */
public class ComparingOutputStream extends OutputStream {
	private final InputStream expected;
	private long position=0;

	public ComparingOutputStream(InputStream expected) {
		this.expected = expected;
	}

	/** compare the contents of two streams; neither is closed
	 * 
	 * @throws IOException if they differ in a byte or in length
	 */
	public static void compare(InputStream in1, InputStream in2) throws IOException {
		ComparingOutputStream cout = new ComparingOutputStream(in2);
		Streams.copy(in1, cout, false);
		// Copying cannot tell that in2 is longer than in1; checkEnd reads one more byte to find
		// that out.
		cout.checkEnd();
	}

	@Override
	public void write(int b) throws IOException {
		// At the end of the expected stream read() returns -1, which no masked byte equals, so
		// writing more than expected fails here.
		final int e = expected.read();
		if (e != (b & 0xff))
			throw new IOException("streams differ at byte " + position);
		// Counts matched bytes only, so the message gives the offset of the first difference.
		position++;
	}

	/** throws if the expected stream has more bytes than were written
	 */
	public void checkEnd() throws IOException {
		if (expected.read() >= 0)
			throw new IOException("streams differ in length after " + position + " bytes");
	}

	@Override
	public void close() throws IOException {
		// Does not close the expected stream; it only checks that none of it is left.
		checkEnd();
	}
}

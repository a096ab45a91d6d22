package de.garvovio.banking.awzel.data;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A specialized buffered writer with an encoding.
 */
public final class EncodingBufferedWriter {

	/**
	 * A buffer to encode the text in blocks into the output stream.
	 */
	private final char[] buffer = new char[1024];

	/**
	 * The stream the data is encoded to.
	 */
	private final OutputStream out;

	/**
	 * The charset the data is encoded with.
	 */
	private final Charset encoding;

	/**
	 * The end of the valid data inside the buffer.
	 */
	private int bufferPos;

	/**
	 * Constructs a new encoding buffered writer.
	 * @param out The stream the data is encoded to.
	 * @param encoding The charset the data is encoded with.
	 */
	public EncodingBufferedWriter(OutputStream out, Charset encoding) {
		this.out = out;
		this.encoding = encoding;
	}

	/**
	 * Appends data to the buffer.
	 * @param sequence The data to append.
	 * @throws IOException On error during writting data.
	 */
	public void appendData(CharSequence sequence) throws IOException {
		if (sequence == null) {
			return;
		}
		// A full buffer is flushed before writing so the index never runs past the end; null input
		// writes nothing.
		if (bufferPos == buffer.length) {
			flush();
		}
		for (int i = 0; i < sequence.length(); i++) {
			buffer[bufferPos++] = sequence.charAt(i);
			// Flushing as soon as the buffer fills keeps bufferPos below 1024 between calls, e.g.
			// 1500 characters go out as 1024 then 476 on the next flush.
			if (bufferPos == buffer.length) {
				flush();
			}
		}
	}

	/**
	 * Appends a single character to the buffer.
	 * @param c The character to append.
	 * @throws IOException On error during writting data.
	 */
	public void appendCharacter(char c) throws IOException {
		if (bufferPos == buffer.length) {
			flush();
		}
		buffer[bufferPos++] = c;
		if (bufferPos == buffer.length) {
			flush();
		}
	}

	/**
	 * Flush the buffer to the output stream.
	 * @throws IOException On error during writing data.
	 */
	public void flush() throws IOException {
		// Characters are encoded only at flush, so a character the charset cannot map is replaced
		// by the charset's substitute at this point.
		out.write(new String(buffer, 0, bufferPos).getBytes(encoding));
		out.flush();
		// Reset only after a successful write; if write throws, the buffered characters stay and
		// are written again on the next flush.
		bufferPos = 0;
	}

}

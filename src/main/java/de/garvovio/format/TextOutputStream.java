package de.garvovio.format;

import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stream buffering lines of text. The first and the last lines are
 * retained and used to create a display message when the stream is closed.
 * 
 */
public class TextOutputStream extends OutputStream implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int MAX_LINE_LENGTH = 67;

	private static final int RECORD_LINES = 5;

	protected final StringBuilder line = new StringBuilder();
	
	private final List<String> firstLines = new ArrayList<String>();
	
	private final LinkedList<String> lastLines = new LinkedList<String>();
	
	/**
	 * 0 means collecting line text. 1 means inside a run of CR/LF characters.
	 */
	private int state = 0;
	
	private TextProtocolMessage displayMessage;
	
	private final int maxLineLength;
	
	private final Charset charset;
	
	/**
	 * Creates an instance using the platform default character set.
	 */
	public TextOutputStream() {
		this.maxLineLength = MAX_LINE_LENGTH;
		this.charset = null;
	}

	/**
	 * @param maxLineLength number of characters of the protocol text output per line
	 * @param charset character set, or null for the platform default
	 */
	protected TextOutputStream(final int maxLineLength, final Charset charset) {
		this.maxLineLength = maxLineLength;
		this.charset = charset;
	}

	@Override
	public void write(int i) {
		// Routed through the array write so the line state machine lives in one place.
		byte[] b = new byte[1];
		b[0] = (byte) i;
		write(b, 0, 1);
	}
	
	@Override
	public void write(byte[] b, int offset, int length) {
		int endPos = offset + length;
		while (offset < endPos) {
			switch (state) {
			case 0:
				// normal
				// collect text up to the next line ending
				int i;
				for (i = offset; i < endPos; i++) {
					if (b[i] == '\r' || b[i] == '\n') {
						state = 1;
						break;
					}
				}
				// Text beyond maxLineLength is dropped, not wrapped. With the default 67, a
				// 100-character line keeps its first 67 characters.
				int m = maxLineLength - line.length();
				if (m > 0) {
					if (charset == null) {
						// Each chunk is decoded on its own, so a multi-byte character split across
						// two writes or cut at the length limit decodes incorrectly.
						line.append(new String(b, offset, Math.min(m, i - offset)));
					} else {
						line.append(new String(b, offset, Math.min(m, i - offset), charset));
					}
				}
				if (state == 1) {
					appendLine();
				}
				// If no ending was found, i equals endPos and the loop ends with state 0, so the
				// next write continues the same line.
				offset = i + 1; // skip line ending, when it was found
				break;
			case 1:
				// line endings, no line
				// consume following line characters
				while (offset < endPos) {
					if (b[offset] != '\r' && b[offset] != '\n') {
						state = 0;
						break;
					}
					offset++;
				}
				break;
			}
		}
	}
	
	@Override
	public void close() {
		// terminate last line
		if (line.length() > 0) {
			// Keeps a final line with no line ending. An empty trailing line is not added.
			appendLine();
		}
		// Up to 10 lines are shown as one block. With more, the first five and the last six are
		// shown separately.
		if (lastLines.size() <= RECORD_LINES) {
			firstLines.addAll(lastLines);
			String[] lines = new String[firstLines.size()];
			firstLines.toArray(lines);
			displayMessage = new TextProtocolMessage(lines);
		} else {
			String[] fLines = new String[firstLines.size()];
			firstLines.toArray(fLines);
			String[] lLines = new String[lastLines.size()];
			lastLines.toArray(lLines);
			displayMessage = new TextProtocolMessage(fLines, lLines);
		}
	}
	
	/**
	 * The first five lines go to firstLines. After that, lastLines holds at most six, dropping the
	 * oldest.
	 */
	protected String appendLine() {
		String currentLine = line.toString();
		if (firstLines.size() < RECORD_LINES) {
			firstLines.add(currentLine);
		} else {
			if (lastLines.size() > RECORD_LINES) {
				lastLines.removeFirst();
			}
			lastLines.add(currentLine);
		}
		line.setLength(0);
		return currentLine;
	}
	
	public TextProtocolMessage getDisplayMessage() {
		return displayMessage;
	}

}

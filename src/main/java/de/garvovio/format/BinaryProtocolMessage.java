/*
 * Renders bytes as a hex dump framed by the bundle's SEP text, either as one block or as a first
 * block and a last block labelled FIRST and LAST. Each row shows up to 16 bytes as hex pairs,
 * followed by their printable ASCII characters.
 */
package de.garvovio.format;

import de.garvovio.format.ptk2.DisplayMessage;

import java.util.Locale;
import java.util.ResourceBundle;

class BinaryProtocolMessage implements DisplayMessage {

	private static final long serialVersionUID = 1L;

	private final byte[] firstBytes;

	private final byte[] lastBytes;
	
	BinaryProtocolMessage(byte[] allBytes) {
		this(allBytes, null);
	}

	BinaryProtocolMessage(byte[] firstBytes, byte[] lastBytes) {
		this.firstBytes = firstBytes;
		this.lastBytes = lastBytes;
	}

	@Override
	public void appendText(Locale locale, StringBuilder text) {
		ResourceBundle b = ResourceBundle.getBundle("de.garvovio.format.TextProtocolMessage", locale);
		text.append("    ").append(b.getString("SEP"));
		if (lastBytes != null) {
			// multiline
			text.append("\r\n").append("     ").append(b.getString("FIRST"));
		}
		appendBytes(firstBytes, text);
		if (lastBytes != null) {
			// multiline
			text.append("\r\n").append("\r\n").append("     ").append(b.getString("LAST"));
			appendBytes(lastBytes, text);
		}
		text.append("\r\n").append("    ").append(b.getString("SEP")).append("\r\n");
	}
	
	private static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private void appendBytes(byte[] b, StringBuilder text) {
		
		final int w = 16; // width
		
		// A short last row is padded so the character column lines up: with 5 bytes left, the
		// padding loop runs 11 times and adds 33 spaces.
		for (int pos = 0; pos < b.length; ) {
			text.append("\r\n");
			text.append("     ");
			
			int end = pos + w;
			if (end > b.length) {
				end = b.length;
			}
			
			// bytes
			for (int i = pos; i < end; i++) {
				// The mask removes sign extension: byte -1 becomes 255, which gives DIGITS[15]
				// twice, "FF".
				int c = b[i] & 0xFF;
				text.append(DIGITS[c >> 4]);
				text.append(DIGITS[c & 0xF]);
				text.append(' ');
			}
			for (int i = pos + w; i > end; i--) {
				text.append("   "); // space padding
			}
			
			// characters
			text.append("  ");
			for (int i = pos; i < end; i++) {
				// Bytes 0x80 and above are negative in Java, so this test also turns them into
				// '.'.
				if (b[i] < 0x20 || b[i] > 0x7E) {
					text.append('.');
				} else {
					text.append((char) (b[i] & 0xFF));
				}
			}
			
			pos = end;
		}
	}
	
}

package de.garvovio.nio.charset;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * The character set of German MT940/MT942 statements: the German 7-bit variant of ISO 646
 * (DIN 66003), where '@' '[' '\' ']' '{' '|' '}' '~' stand for § Ä Ö Ü ä ö ü ß. Bytes from 0x80
 * are read as ISO-8859-1. So the SWIFT block end "-}" reads as "-ü" and the header "{1:" as "ä1:".
 */
public class MT940 extends Charset {

	/**
	 * The two strings must stay the same length and order: the character at index i of one maps to
	 * index i of the other.
	 */
	private static final String ASCII = "@[\\]{|}~";
	private static final String GERMAN = "§ÄÖÜäöüß";

	public MT940() {
		super("MT940", null);
	}

	@Override
	public boolean contains(Charset cs) {
		return cs instanceof MT940;
	}

	@Override
	public CharsetDecoder newDecoder() {
		// Every byte decodes to exactly one char, so the average and maximum are both 1.
		return new CharsetDecoder(this, 1f, 1f) {
			@Override
			protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
				while (in.hasRemaining()) {
					if (!out.hasRemaining())
						return CoderResult.OVERFLOW;
					// Masked to 0..255, so bytes from 0x80 become the ISO-8859-1 character of the
					// same value.
					char c = (char) (in.get() & 0xff);
					int i = ASCII.indexOf(c);
					// No byte decodes to '@', '[' or the other replaced ASCII characters.
					out.put(i >= 0 ? GERMAN.charAt(i) : c);
				}
				return CoderResult.UNDERFLOW;
			}
		};
	}

	@Override
	public CharsetEncoder newEncoder() {
		// '?' is the default replacement byte for unmappable characters.
		return new CharsetEncoder(this, 1f, 1f, new byte[] { '?' }) {
			@Override
			protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
				while (in.hasRemaining()) {
					char c = in.get();
					int i = GERMAN.indexOf(c);
					if (i >= 0) {
						c = ASCII.charAt(i);
					} else if (c > 0xff || ASCII.indexOf(c) >= 0) {
						// not representable: the German letters took these places
						in.position(in.position() - 1);
						return CoderResult.unmappableForLength(1);
					}
					if (!out.hasRemaining()) {
						// The char is pushed back, so the next call encodes it once the output has
						// room.
						in.position(in.position() - 1);
						return CoderResult.OVERFLOW;
					}
					out.put((byte) c);
				}
				return CoderResult.UNDERFLOW;
			}

			@Override
			public boolean isLegalReplacement(byte[] repl) {
				// Accepts every replacement without a trial decode.
				return true;
			}
		};
	}
}

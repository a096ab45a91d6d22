package de.garvovio.util;

import java.util.Base64;

/**
 * Base64 (RFC 4648, without line breaks).
 */
public class Base64Util {

	private Base64Util() {
	}

	public static String encode(byte[] data) {
		// Basic encoder: padded with '=', with no line breaks.
		return Base64.getEncoder().encodeToString(data);
	}

	/**
	 * Decodes the text; line breaks and blanks in it are ignored.
	 */
	public static byte[] decode(String s) {
		// The MIME decoder skips every character outside the Base64 alphabet, not only line breaks
		// and blanks.
		return Base64.getMimeDecoder().decode(s);
	}
}

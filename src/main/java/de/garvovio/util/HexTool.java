package de.garvovio.util;

/**
 * Conversion between bytes and hexadecimal text (upper case, two digits a byte).
 */
public class HexTool {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	private HexTool() {
	}

	public static String toHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// The mask drops the sign extension of the shift. Example: byte 0xAB is -85; -85 >> 4
			// is -6, and -6 & 0xf is 10, giving 'A'.
			sb.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
		}
		return sb.toString();
	}

	/**
	 * Parses hexadecimal text of either case; blanks are ignored.
	 * 
	 * @throws IllegalArgumentException for an odd number of digits or a non-hex character
	 */
	public static byte[] fromHex(String hex) {
		// Blanks are removed before the length check, so "AB CD" parses as two bytes.
		String s = hex.replaceAll("\\s", "");
		if (s.length() % 2 != 0)
			throw new IllegalArgumentException("odd number of hex digits: " + hex);
		byte[] data = new byte[s.length() / 2];
		for (int i = 0; i < data.length; i++) {
			// Character.digit accepts both cases and returns -1 for a character that is not a hex
			// digit.
			int hi = Character.digit(s.charAt(2 * i), 16);
			int lo = Character.digit(s.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				throw new IllegalArgumentException("not a hex string: " + hex);
			data[i] = (byte) ((hi << 4) | lo);
		}
		return data;
	}

	/**
	 * Drops the leading zero bytes (e.g. the sign byte of BigInteger.toByteArray()).
	 */
	public static byte[] stripZeros(byte[] data) {
		// Always keeps at least one byte: {0, 0} becomes {0}, and an empty array stays empty.
		int i = 0;
		while (i < data.length - 1 && data[i] == 0) i++;
		byte[] result = new byte[data.length - i];
		System.arraycopy(data, i, result, 0, result.length);
		return result;
	}
}

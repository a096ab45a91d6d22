package de.garvovio.format.dta;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Converts between the DTAUS character set (see {@link DTAUtil}) and the German
 * EBCDIC code page 273 used by the Bundesbank, and reads and writes packed
 * decimal (BCD) fields.
 *
 * A packed field of n bytes holds 2n-1 digits followed by a sign nibble (C
 * positive, D negative, F unsigned), or 2n digits when it carries no sign.
 */
public class EBCDICConverter {

	/** Maps an EBCDIC byte (index) to its DTAUS byte; a permutation of 0..255. */
	public static final byte[] EBCDIC_TO_DTAUS = new byte[256];

	/** The inverse of {@link #EBCDIC_TO_DTAUS}. */
	private static final byte[] DTAUS_TO_EBCDIC = new byte[256];

	static {
		byte[] all = new byte[256];
		for (int i = 0; i < 256; i++) {
			all[i] = (byte) i;
		}
		// If the JVM lacks IBM273, this throws and the class fails to initialize.
		String s = new String(all, Charset.forName("IBM273"));
		boolean[] used = new boolean[256];
		for (int i = 0; i < 256; i++) {
			// Each EBCDIC byte is decoded and then mapped into the DTAUS set, so the umlauts land
			// on their DIN 66003 places.
			int c = DTAUtil.toDtaus(s.charAt(i)) & 0xff;
			// The JDK decodes both NL (0x15) and LF (0x25) as line feed; LF gets the C1 control NEL
			// so that the table stays reversible.
			if (i == 0x25) {
				// Without this, 0x15 and 0x25 would share one DTAUS byte, and one of the two would
				// be lost on the way back.
				c = 0x85;
			}
			EBCDIC_TO_DTAUS[i] = (byte) c;
			// A collision would overwrite an earlier inverse entry and leave another byte unused,
			// which the check below reports.
			DTAUS_TO_EBCDIC[c] = (byte) i;
			used[c] = true;
		}
		// 256 entries filling all 256 slots proves the table is a one-to-one mapping.
		for (int i = 0; i < 256; i++) {
			if (!used[i]) {
				throw new IllegalStateException("EBCDIC table incomplete at " + i);
			}
		}
	}

	private EBCDICConverter() {
	}

	/** Returns a copy of the DTAUS block with every byte converted to EBCDIC. */
	public static byte[] convertToEbcdic(byte[] dtaus) {
		byte[] ebcdic = new byte[dtaus.length];
		for (int i = 0; i < dtaus.length; i++) {
			// The mask turns negative bytes into indexes 128 to 255.
			ebcdic[i] = DTAUS_TO_EBCDIC[dtaus[i] & 0xff];
		}
		return ebcdic;
	}

	/**
	 * Converts length EBCDIC characters from in[from] to DTAUS characters at
	 * out[to].
	 *
	 * @return out
	 */
	public static byte[] convertCharacterField(byte[] in, byte[] out, int from, int to, int length) {
		for (int i = 0; i < length; i++) {
			out[to + i] = EBCDIC_TO_DTAUS[in[from + i] & 0xff];
		}
		return out;
	}

	/**
	 * Converts a numerical field of one EBCDIC digit per byte to ASCII digits.
	 * In a compressed file the digits may also come as zoned decimals (the
	 * last one carrying the sign in its zone) or as binary digit values, so only
	 * the low nibble of each byte counts.
	 */
	public static void convertNumericalField(byte[] in, byte[] out, boolean compressed, int from, int to, int length) {
		for (int i = 0; i < length; i++) {
			byte b = in[from + i];
			// When compressed, any byte with a low nibble of 0 to 9 gives that digit whatever its
			// zone, for example 0xF5, 0xC5 and 0x05 all give '5'.
			if (compressed && (b & 0x0f) <= 9) {
				out[to + i] = (byte) ('0' + (b & 0x0f));
			} else {
				out[to + i] = EBCDIC_TO_DTAUS[b & 0xff];
			}
		}
	}

	/**
	 * Returns the value as EBCDIC characters, left-aligned and padded with
	 * EBCDIC blanks; longer values are cut, null gives blanks.
	 */
	public static byte[] getAlphaNumericBytes(String value, int length) {
		byte[] dtaus = new byte[length];
		DTAUtil.setString(dtaus, 0, length, value);
		return convertToEbcdic(dtaus);
	}

	/** Returns the EBCDIC characters as a String, not trimmed. */
	public static String getStringFromBytes(byte[] bytes, int offset, int length) {
		return DTAUtil.getString(convertCharacterField(bytes, new byte[length], offset, 0, length), 0, length);
	}

	/** Packs the value into length bytes with a sign nibble. */
	public static byte[] getNPBytes(int value, int length) {
		return getNPBytes((long) value, length, true);
	}

	/** Packs the value into length bytes with a sign nibble. */
	public static byte[] getNPBytes(long value, int length) {
		return getNPBytes(value, length, true);
	}

	/**
	 * Packs the value into length bytes: 2*length-1 digits and a sign nibble
	 * (C or D) if signed, otherwise 2*length digits and no sign.
	 *
	 * @throws IllegalArgumentException if the value has too many digits, or is
	 *             negative for an unsigned field
	 */
	public static byte[] getNPBytes(long value, int length, boolean signed) {
		if (value < 0 && !signed) {
			throw new IllegalArgumentException("Negative value " + value + " for an unsigned packed field");
		}
		byte[] bytes = new byte[length];
		long rest = Math.abs(value);
		// Nibble 0 is the high half of byte 0. For example -123 in 3 bytes gives 0x00 0x12 0x3D.
		int nibble = 2 * length - 1;
		if (signed) {
			bytes[length - 1] = (byte) (value < 0 ? 0x0D : 0x0C);
			nibble--;
		}
		for (; nibble >= 0; nibble--) {
			int digit = (int) (rest % 10);
			rest /= 10;
			if (nibble % 2 == 0) {
				bytes[nibble / 2] |= (byte) (digit << 4);
			} else {
				bytes[nibble / 2] |= (byte) digit;
			}
		}
		// Digits left over mean the value does not fit, for example 1000 in 2 signed bytes.
		if (rest != 0) {
			throw new IllegalArgumentException("Value " + value + " does not fit into " + length + " packed bytes");
		}
		return bytes;
	}

	/**
	 * Returns the value as EBCDIC digits (zoned, 0xF0..0xF9), right-aligned and
	 * padded with zeros.
	 */
	public static byte[] getNumericBytes(long value, int length) {
		byte[] ascii = new byte[length];
		DTAUtil.setNumericalField(ascii, 0, length, value);
		return convertToEbcdic(ascii);
	}

	/**
	 * Reads a signed packed field of length bytes.
	 *
	 * @throws NumberFormatException if a digit nibble is above 9 or the sign
	 *             nibble is not C, D or F
	 */
	public static long getNumberFromPackedBytes(byte[] bytes, int offset, int length) {
		long value = 0;
		// Only signed fields are read: the last nibble is always taken as the sign, so for example
		// 0x00 0x12 0x3D gives -123.
		for (int nibble = 0; nibble < 2 * length - 1; nibble++) {
			int b = bytes[offset + nibble / 2] & 0xff;
			int digit = nibble % 2 == 0 ? b >> 4 : b & 0x0f;
			if (digit > 9) {
				throw new NumberFormatException("Invalid packed digit at byte " + (offset + nibble / 2));
			}
			value = value * 10 + digit;
		}
		int sign = bytes[offset + length - 1] & 0x0f;
		switch (sign) {
		// F, the unsigned sign, is read as positive.
		case 0x0C:
		case 0x0F:
			return value;
		case 0x0D:
			return -value;
		default:
			throw new NumberFormatException("Invalid packed sign " + Integer.toHexString(sign) + " at byte " + (offset + length - 1));
		}
	}

	/**
	 * Copies the EBCDIC stream to the output converting every byte to the
	 * DTAUS character set.
	 *
	 * @param close true to close both streams at the end
	 */
	public static void ebcdicToDtaus(InputStream in, OutputStream out, boolean close) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				// Converting in place works because each byte is read before it is overwritten at
				// the same index.
				out.write(convertCharacterField(buffer, buffer, 0, 0, n), 0, n);
			}
			out.flush();
		} finally {
			if (close) {
				// The nested finally closes out even when closing in throws.
				try {
					in.close();
				} finally {
					out.close();
				}
			}
		}
	}
}

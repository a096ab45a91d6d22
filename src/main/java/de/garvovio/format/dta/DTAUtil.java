package de.garvovio.format.dta;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Reads and writes the fixed-width fields of DTAUS blocks.
 *
 * Character fields use the DTAUS character set: ISO-8859-1 with the German
 * reference version of DIN 66003 for the umlauts, so Ä, Ö, Ü and ß are stored
 * as 0x5B, 0x5C, 0x5D and 0x7E. The characters normally found there ([, \, ]
 * and ~) take the Latin-1 places of the umlauts, which keeps the mapping
 * reversible. Numerical fields are right-aligned ASCII digits padded with '0'.
 */
public class DTAUtil {

	private static final char[] DIN_66003 = { 'Ä', 'Ö', 'Ü', 'ß' };
	private static final char[] ASCII = { '[', '\\', ']', '~' };

	private DTAUtil() {
	}

	/**
	 * Returns the DTAUS byte for the given character; characters outside
	 * ISO-8859-1 give '?'.
	 */
	static byte toDtaus(char c) {
		// Characters above 0xff have no Latin-1 byte, so for example '€' is written as '?'.
		return c > 0xff ? (byte) '?' : (byte) swapUmlaut(c);
	}

	/** Returns the character a DTAUS byte stands for. */
	static char fromDtaus(byte b) {
		// The mask keeps bytes from 0x80 up from turning into negative chars; for example byte
		// 0x5B gives 'Ä'.
		return swapUmlaut((char) (b & 0xff));
	}

	/**
	 * Swaps Ä, Ö, Ü, ß with [, \, ], ~; the mapping is its own inverse. Other
	 * characters are returned as they are.
	 */
	private static char swapUmlaut(char c) {
		for (int i = 0; i < DIN_66003.length; i++) {
			if (c == DIN_66003[i]) {
				return ASCII[i];
			}
			if (c == ASCII[i]) {
				return DIN_66003[i];
			}
		}
		return c;
	}

	/** Returns the character field as it is, not trimmed. */
	public static String getString(byte[] block, int offset, int length) {
		char[] c = new char[length];
		for (int i = 0; i < length; i++) {
			c[i] = fromDtaus(block[offset + i]);
		}
		return new String(c);
	}

	/**
	 * Writes a left-aligned character field padded with blanks; longer values
	 * are cut, null gives blanks.
	 */
	public static void setString(byte[] block, int offset, int length, String value) {
		// The field is blanked first, so a shorter value leaves trailing blanks and null leaves
		// only blanks.
		Arrays.fill(block, offset, offset + length, (byte) ' ');
		if (value != null) {
			int n = Math.min(length, value.length());
			for (int i = 0; i < n; i++) {
				block[offset + i] = toDtaus(value.charAt(i));
			}
		}
	}

	/**
	 * Parses a numerical field.
	 *
	 * @throws NumberFormatException if the field holds anything but digits
	 */
	public static long getNumericalField(byte[] block, int offset, int length) {
		long value = 0;
		for (int i = offset; i < offset + length; i++) {
			// Bytes are signed, so anything from 0x80 up gives a negative digit and is rejected as
			// well.
			int digit = block[i] - '0';
			if (digit < 0 || digit > 9) {
				throw new NumberFormatException("Not a numerical field: \"" + getString(block, offset, length) + "\"");
			}
			// Fields of up to 18 digits always fit in a long.
			value = value * 10 + digit;
		}
		return value;
	}

	/**
	 * Writes a right-aligned numerical field padded with '0'.
	 *
	 * @throws IllegalArgumentException for negative values or values with more
	 *             digits than the field holds
	 */
	public static void setNumericalField(byte[] block, int offset, int length, long value) {
		if (value < 0) {
			throw new IllegalArgumentException("Negative value " + value + " for a numerical field");
		}
		long rest = value;
		for (int i = offset + length - 1; i >= offset; i--) {
			// Digits are filled in from the right; for example value 42 in 5 digits gives "00042".
			block[i] = (byte) ('0' + rest % 10);
			rest /= 10;
		}
		// Leftover digits mean the value was too long, as 123456 in 5 digits leaves 1. The field
		// is already written with the low digits when this throws.
		if (rest != 0) {
			throw new IllegalArgumentException("Value " + value + " does not fit into " + length + " digits");
		}
	}

	/** Writes a 10-digit account number. */
	public static void setAccount(byte[] block, int offset, long account) {
		setNumericalField(block, offset, 10, account);
	}

	/** Writes an 8-digit bank code. */
	public static void setBankcode(byte[] block, int offset, int bankcode) {
		setNumericalField(block, offset, 8, bankcode);
	}

	/** Writes a date as ddMMyy; null leaves the 6 bytes blank. */
	public static void setDDMMYY(byte[] block, int offset, Date date) {
		setDate(block, offset, "ddMMyy", date);
	}

	/** Writes a date as ddMMyyyy; null leaves the 8 bytes blank. */
	public static void setDDMMYYYY(byte[] block, int offset, Date date) {
		setDate(block, offset, "ddMMyyyy", date);
	}

	private static void setDate(byte[] block, int offset, String pattern, Date date) {
		// A new SimpleDateFormat on each call keeps this static method free of shared format
		// state; the default time zone applies.
		setString(block, offset, pattern.length(), date == null ? null : new SimpleDateFormat(pattern).format(date));
	}
}

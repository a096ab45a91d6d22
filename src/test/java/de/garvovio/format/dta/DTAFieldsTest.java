package de.garvovio.format.dta;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * Field padding of DTAUS blocks, the DTAUS/EBCDIC character tables and packed decimals.
 */
class DTAFieldsTest {

	/**
	 * ISO-8859-1 maps every byte to one char, so the string shows the raw bytes.
	 */
	private static String ascii(byte[] b) {
		return new String(b, StandardCharsets.ISO_8859_1);
	}

	@Test
	void characterAndNumericalFields() {
		byte[] b = new byte[12];
		DTAUtil.setString(b, 0, 6, "ÄÖÜß[x");
		// Text longer than the field is cut to its width: TOOLONGNAME becomes TOOLON.
		DTAUtil.setString(b, 6, 6, "TOOLONGNAME");
		// DIN 66003: Ä Ö Ü ß are 0x5B 0x5C 0x5D 0x7E, the displaced [ goes to Latin-1 0xC4
		assertEquals("[\\]~\u00c4xTOOLON", ascii(b));
		assertEquals("ÄÖÜß[x", DTAUtil.getString(b, 0, 6));
		// null fills the field with blanks.
		DTAUtil.setString(b, 0, 12, null);
		assertEquals("            ", ascii(b));

		// Numbers are right-aligned with leading zeros.
		DTAUtil.setNumericalField(b, 0, 5, 42);
		assertEquals("00042", ascii(b).substring(0, 5));
		assertEquals(42, DTAUtil.getNumericalField(b, 0, 5));
		// 100 needs three digits, one more than the field holds. Negative numbers are refused as
		// well.
		assertThrows(IllegalArgumentException.class, () -> DTAUtil.setNumericalField(b, 0, 2, 100));
		assertThrows(IllegalArgumentException.class, () -> DTAUtil.setNumericalField(b, 0, 2, -1));
		// a blank field is no number (DTAUSLogicalFile.getFileNumber relies on it)
		assertThrows(NumberFormatException.class, () -> DTAUtil.getNumericalField(b, 5, 4));

		byte[] d = new byte[14];
		// GregorianCalendar counts months from 0, so month 2 is March and the field reads
		// 03032025.
		DTAUtil.setDDMMYYYY(d, 0, new GregorianCalendar(2025, 2, 3).getTime());
		// A null date leaves its six characters blank.
		DTAUtil.setDDMMYY(d, 8, null);
		assertEquals("03032025      ", ascii(d));
	}

	@Test
	void ebcdicTable() {
		byte[] all = new byte[256];
		for (int i = 0; i < 256; i++)
			all[i] = (byte) i;
		// All 256 codes are converted, so the round trip below covers the whole table.
		byte[] dtaus = EBCDICConverter.convertCharacterField(all, new byte[256], 0, 0, 256);
		// the two tables are inverse permutations
		assertArrayEquals(all, EBCDICConverter.convertToEbcdic(dtaus));
		byte[] sorted = dtaus.clone();
		Arrays.sort(sorted);
		byte[] expected = all.clone();
		Arrays.sort(expected);
		assertArrayEquals(expected, sorted);

		// code page 273: blank 40, A C1, 0 F0, Ä 4A, Ö E0, Ü 5A, ß A1, line feed 15
		assertArrayEquals(new byte[] {0x40, (byte) 0xC1, (byte) 0xF0, 0x4A, (byte) 0xE0, 0x5A, (byte) 0xA1, 0x15},
				EBCDICConverter.convertToEbcdic(" A0[\\]~\n".getBytes(StandardCharsets.ISO_8859_1)));
		assertArrayEquals(new byte[] {(byte) 0xD4, 0x5A, 0x40, 0x40}, EBCDICConverter.getAlphaNumericBytes("MÜ", 4));
		assertArrayEquals(new byte[] {(byte) 0xD4, 0x5A}, EBCDICConverter.getAlphaNumericBytes("MÜLLER", 2));
		assertEquals("MÜ  ", EBCDICConverter.getStringFromBytes(EBCDICConverter.getAlphaNumericBytes("MÜ", 4), 0, 4));
		assertArrayEquals(new byte[] {(byte) 0xF0, (byte) 0xF4, (byte) 0xF2}, EBCDICConverter.getNumericBytes(42, 3));
	}

	@Test
	void packedDecimals() {
		// Packed decimal holds two digits per byte and the sign in the low nibble of the last
		// byte. 12345 fills five nibbles, and C marks it positive.
		assertArrayEquals(new byte[] {0x12, 0x34, 0x5C}, EBCDICConverter.getNPBytes(12345, 3));
		// -123 in three bytes: two leading zero nibbles, then 1 2 3 and the sign D.
		assertArrayEquals(new byte[] {0x00, 0x12, 0x3D}, EBCDICConverter.getNPBytes(-123L, 3));
		// Without a sign nibble, one byte holds two digits.
		assertArrayEquals(new byte[] {0x51}, EBCDICConverter.getNPBytes(51, 1, false));
		// 1000 needs four digits, but two signed bytes hold only three.
		assertThrows(IllegalArgumentException.class, () -> EBCDICConverter.getNPBytes(1000, 2));
		assertThrows(IllegalArgumentException.class, () -> EBCDICConverter.getNPBytes(-1, 1, false));

		// Reading starts at offset 1, so the 0x7F in front is skipped.
		byte[] b = {0x7F, 0x01, 0x23, 0x45, 0x6C};
		assertEquals(123456, EBCDICConverter.getNumberFromPackedBytes(b, 1, 4));
		b[4] = 0x6D;
		assertEquals(-123456, EBCDICConverter.getNumberFromPackedBytes(b, 1, 4));
		// F is read as positive like C.
		b[4] = 0x6F;
		assertEquals(123456, EBCDICConverter.getNumberFromPackedBytes(b, 1, 4));
		// EBCDIC blanks are no packed number (McvExtractor falls back to characters)
		assertThrows(NumberFormatException.class, () -> EBCDICConverter.getNumberFromPackedBytes(new byte[] {0x40, 0x40}, 0, 2));
		// a digit nibble above 9
		assertThrows(NumberFormatException.class, () -> EBCDICConverter.getNumberFromPackedBytes(b, 0, 2));
	}
}

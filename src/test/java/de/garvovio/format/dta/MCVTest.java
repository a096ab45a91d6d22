package de.garvovio.format.dta;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * DTAUS to packed EBCDIC (MCV, record length prefix of 0, 2 or 4 bytes) and back, and the
 * Bundesbank EBCDIC DTA conversion in both directions.
 */
class MCVTest {

	/** Bytes 7 to 22 of each A block hold the bank codes A4 and A5, see below. */
	private static byte[] withoutBankCodes(byte[] dtaus) {
		byte[] b = dtaus.clone();
		for (int a : new int[] {0, 768}) {
			Arrays.fill(b, a + 7, a + 23, (byte) '0');
		}
		return b;
	}

	@Test
	void dtausToMcvAndBack(@TempDir Path dir) throws Exception {
		byte[] dtaus = DTAUSTest.sample();
		Path in = dir.resolve("in.dtaus");
		Files.write(in, dtaus);
		for (int mode : new int[] {0, 2, 4}) {
			Path mcv = dir.resolve("out" + mode + ".mcv");
			Path back = dir.resolve("back" + mode + ".dtaus");
			MCVConverter.main(new String[] {in.toString(), mcv.toString(), Integer.toString(mode)});
			McvExtractor.main(new String[] {mcv.toString(), back.toString()});

			byte[] packed = Files.readAllBytes(mcv);
			// A block: 150 bytes with a 4 byte prefix (binary length, 2 reserved), C3/C1 is EBCDIC C/A
			switch (mode) {
			case 0 -> assertEquals((byte) 0xC1, packed[0]);
			case 2 -> assertArrayEquals(new byte[] {0x00, (byte) 148, (byte) 0xC1}, Arrays.copyOf(packed, 3));
			case 4 -> assertArrayEquals(new byte[] {0x00, (byte) 150, 0, 0, (byte) 0xC1}, Arrays.copyOf(packed, 5));
			}
			byte[] result = Files.readAllBytes(back);
			assertArrayEquals(withoutBankCodes(dtaus), withoutBankCodes(result), "mode " + mode);
			// MCVConverter writes the A block as the Bundesbank sends it, so the bank code comes back in A5
			assertEquals("0000000037040044", new String(result, 7, 16, "ISO-8859-1"));
		}
	}

	@Test
	void bundesbankDtaBothWays() throws Exception {
		byte[] dtaus = DTAUSTest.sample();
		ByteArrayOutputStream ebcdic = new ByteArrayOutputStream();
		BundesbankDtaToDTAUSConverter converter = new BundesbankDtaToDTAUSConverter();
		assertEquals(3, converter.convertToBundesbankDta(null, new ByteArrayInputStream(dtaus), ebcdic, 1, 1, 99, null, false));
		byte[] packed = ebcdic.toByteArray();
		// "0128A" in EBCDIC
		assertArrayEquals(new byte[] {(byte) 0xF0, (byte) 0xF1, (byte) 0xF2, (byte) 0xF8, (byte) 0xC1}, Arrays.copyOf(packed, 5));

		ByteArrayOutputStream back = new ByteArrayOutputStream();
		converter.convertToDTAUS(false, new ByteArrayInputStream(packed), back);
		DTAUSTest.Collector original = DTAUSTest.extract(dtaus, null);
		DTAUSTest.Collector result = DTAUSTest.extract(back.toByteArray(), null);
		assertEquals(original.items.size(), result.items.size());
		for (int i = 0; i < original.items.size(); i++) {
			DTAUSItem o = original.items.get(i), r = result.items.get(i);
			assertEquals(o.getRecipientBankcode(), r.getRecipientBankcode());
			assertEquals(o.getRecipientAccount(), r.getRecipientAccount());
			assertEquals(o.getAmount(), r.getAmount());
			assertEquals(o.getTextKey(), r.getTextKey());
			assertArrayEquals(o.getRecipient(), r.getRecipient());
			assertArrayEquals(o.getPurpose(), r.getPurpose());
			assertEquals(o.getOriginatorBankcode(), r.getOriginatorBankcode());
		}
		assertEquals(2, result.files.get(1).getReference());
	}

	/** An item without a customer takes the name of the logical file, also from the 130-byte A block of an HBV SWIFT file. */
	@Test
	void itemWithoutCustomerTakesTheFileName() {
		BundesbankDtaLogicalFile lf = new BundesbankDtaLogicalFile("XG2", false, 1, "DT", true, 37040044, 532013000L, "MUSTER GMBH", null);
		BundesbankDtaItem item = new BundesbankDtaItem(lf, null, 50010517, 1234567890L, new String[] {"EMPFAENGER"},
				FieldC7.UEBERWEISUNG, 100, new String[] {"ZWECK"});
		assertEquals("MUSTER GMBH", item.getCustomer()[0]);
	}

	/** A cut file is an error: McvExtractor.main and the Bundesbank conversion close the extractor, which checks the end. */
	@Test
	void cutFilesAreReported(@TempDir Path dir) throws Exception {
		Path in = dir.resolve("in.dtaus"), mcv = dir.resolve("out.mcv"), cut = dir.resolve("cut.mcv");
		Files.write(in, DTAUSTest.sample());
		MCVConverter.main(new String[] {in.toString(), mcv.toString()});
		byte[] packed = Files.readAllBytes(mcv);
		Files.write(cut, Arrays.copyOf(packed, packed.length - 60));
		assertThrows(EndOfFileException.class, () -> McvExtractor.main(new String[] {cut.toString(), dir.resolve("back.dtaus").toString()}));

		ByteArrayOutputStream ebcdic = new ByteArrayOutputStream();
		BundesbankDtaToDTAUSConverter converter = new BundesbankDtaToDTAUSConverter();
		converter.convertToBundesbankDta(null, new ByteArrayInputStream(DTAUSTest.sample()), ebcdic, 1, 1, 99, null, false);
		byte[] bbk = ebcdic.toByteArray();
		assertThrows(EndOfFileException.class, () -> converter.convertToDTAUS(false,
				new ByteArrayInputStream(Arrays.copyOf(bbk, bbk.length - 60)), new ByteArrayOutputStream()));
	}
}

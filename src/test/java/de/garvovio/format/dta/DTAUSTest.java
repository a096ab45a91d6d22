/*
 * A listener collects the logical files and payment items the DTAUS extractor reports. When given
 * a writer, it writes each one back as it arrives, so reading and writing run in one pass. The
 * tests check that the sample round-trips byte for byte and that altered trailer totals, broken
 * record order or bad headers raise the matching exception and message. They also check that the
 * writer counts the totals of new items and refuses items before a logical file is started, and
 * that empty names are refused when an item is built.
 */
package de.garvovio.format.dta;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * DTAUS: reading with checked totals, writing back, and the record rules both rest on.
 * credits-debits.dtaus holds a credit file (GK, two payments, one with a purpose extension and a
 * DIN 66003 umlaut) and a debit file (LK, one payment).
 */
class DTAUSTest {

	/**
	 * The resource name has no leading slash, so it is looked up next to this class in its
	 * package.
	 */
	static byte[] sample() throws IOException {
		try (InputStream in = DTAUSTest.class.getResourceAsStream("credits-debits.dtaus")) {
			return in.readAllBytes();
		}
	}

	/** Collects what the extractor reports; warnings and errors are rethrown like the default listener. */
	static class Collector extends DTAExtractor.NullFormatListener implements DTAUSExtractor.DTAUSListener {
		/**
		 * files gets each logical file as it starts and items gets every payment in order. writer
		 * may be null, in which case nothing is written.
		 */
		final List<DTAUSLogicalFile> files = new ArrayList<>();
		final List<DTAUSItem> items = new ArrayList<>();
		final DTAUSWriter writer;

		Collector(DTAUSWriter writer) {
			this.writer = writer;
		}

		/**
		 * IOException from the writer is rethrown as UncheckedIOException because these callbacks
		 * declare no checked exception.
		 */
		public void startLogicalFile(DTAUSLogicalFile lf) {
			files.add(lf);
			try {
				if (writer != null)
					writer.startLogicalFile(lf);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}

		public void handleItem(DTAUSItem item) {
			items.add(item);
			try {
				if (writer != null)
					writer.write(item);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}

		/**
		 * Ends the writer's logical file when the extractor ends its own, so each file is written
		 * back in the order it was read.
		 */
		public void endLogicalFile(DTAUSLogicalFile lf) {
			try {
				if (writer != null)
					writer.closeLogicalFile();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Math.min shortens the last piece: a 1000-byte file goes in as ten full pieces, a 1050-byte
	 * one as ten plus a piece of 50. close ends the input, so a file that stops too early has been
	 * reported by the time extract returns.
	 */
	static Collector extract(byte[] file, DTAUSWriter writer) throws IOException {
		Collector c = new Collector(writer);
		DTAUSExtractor x = new DTAUSExtractor(c);
		// written in odd-sized pieces so that headers are split across writes
		for (int off = 0; off < file.length; off += 100) {
			x.write(file, off, Math.min(100, file.length - off));
		}
		x.close();
		return c;
	}

	@Test
	void readWithCheckedTotalsAndWriteBackToTheSameBytes() throws Exception {
		byte[] file = sample();
		ByteArrayOutputStream back = new ByteArrayOutputStream();
		DTAUSWriter writer = new DTAUSWriter(back);
		Collector c = extract(file, writer);
		// The writer is closed before its output is compared, so all written records are in the
		// stream.
		writer.close();

		assertEquals(2, c.files.size());
		assertTrue(c.files.get(0).isCredit());
		assertTrue(c.files.get(1).isDebit());
		assertEquals(37040044, c.files.get(0).getOrigBankcode());
		assertEquals(3, c.items.size());
		DTAUSItem first = c.items.get(0);
		assertEquals("MÜLLER HANS", first.getRecipient()[0]);
		assertEquals("KUNDE 42", first.getPurpose()[1].trim());
		assertEquals(12345, first.getAmount());
		assertEquals("Credit transfer", FieldC7.getDescription(first.getTextKey()));
		// The file's amount sum of 112345 less the first payment's 12345 leaves 100000 for the
		// second credit payment.
		assertEquals(112345, c.files.get(0).getSumAmount());
		// The written bytes must equal the input exactly, including the umlaut and the purpose
		// extension.
		assertArrayEquals(file, back.toByteArray());
	}

	@Test
	void wrongTrailerTotalsAreReported() throws Exception {
		// E block of the first logical file starts at 640: count at 10, account sum at 30, amount sum at 64
		byte[] count = sample();
		// Offset 656 lies in the count field, which starts at 650. Setting a '3' there makes the
		// trailer claim 3 payments against the 2 read.
		count[640 + 16] = '3';
		InvalidFileException e = assertThrows(InvalidNumberOfPaymentsException.class, () -> extract(count, null));
		assertEquals("The trailer record counts 3 payments, the file holds 2", e.getMessage(Locale.ROOT));

		byte[] accounts = sample();
		// One byte in the account sum field, which starts at 670, is raised by one, so the stated
		// sum no longer matches.
		accounts[640 + 46]++;
		assertThrows(InvalidSumAccountException.class, () -> extract(accounts, null));

		byte[] amount = sample();
		// The same change is made in the amount sum field starting at 704. The message still
		// begins with the trailer's figure.
		amount[640 + 76]++;
		e = assertThrows(InvalidSumAmountException.class, () -> extract(amount, null));
		assertTrue(e.getMessage(Locale.ROOT).startsWith("The trailer record gives 112"), e.getMessage());

		byte[] garbage = sample();
		// A letter in the amount sum is no number, giving the same exception type with a different
		// message.
		garbage[640 + 70] = 'X';
		e = assertThrows(InvalidSumAmountException.class, () -> extract(garbage, null));
		assertTrue(e.getMessage(Locale.ROOT).startsWith("Invalid sum of amounts in the trailer record"));
	}

	@Test
	void recordStructureErrors() throws Exception {
		byte[] file = sample();

		// a file cut after the C blocks misses its E block
		byte[] cut = java.util.Arrays.copyOf(file, 640);
		InvalidFileException e = assertThrows(RecordMissingException.class, () -> extract(cut, null));
		assertEquals("Record E is missing", e.getMessage(Locale.ROOT));

		// a C block must not come before the A block
		byte[] noA = java.util.Arrays.copyOfRange(file, 128, file.length);
		e = assertThrows(InvalidHeaderException.class, () -> extract(noA, null));
		assertEquals("Invalid record type C, expected one of A", e.getMessage(Locale.ROOT));

		// the C block length must be a number
		byte[] badLength = sample();
		// Byte 128 is the first character of the C block's header, and the message quotes that
		// header as read.
		badLength[128] = 'X';
		e = assertThrows(InvalidHeaderException.class, () -> extract(badLength, null));
		assertEquals("Invalid record header: X216", e.getMessage(Locale.ROOT));

		// C blocks take the next multiple of 128 bytes
		assertEquals(256, DTAUSExtractor.getCBlockLength(187));
		assertEquals(384, DTAUSExtractor.getCBlockLength(274));
		assertEquals(768, DTAUSExtractor.getCBlockLength(622));
	}

	@Test
	void writerCountsTheTotalsOfNewItems() throws Exception {
		DTAUSLogicalFile lf = new DTAUSLogicalFile(true, 37040044, 532013000L, "ACME GMBH", null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DTAUSWriter writer = new DTAUSWriter(out);
		// A writer refuses items until startLogicalFile has been called.
		assertThrows(IllegalStateException.class, () -> writer.write(new DTAUSItem(lf, null, 50010517, 123L,
				new String[] {"A"}, FieldC7.UEBERWEISUNG, 1L, new String[] {"P"})));

		writer.startLogicalFile(lf);
		writer.write(new DTAUSItem(lf, null, 50010517, 123456789L, new String[] {"MÜLLER", "HANS"},
				FieldC7.UEBERWEISUNG, 250L, new String[] {"RECHNUNG 1", "ZEILE 2"}));
		writer.write(new DTAUSItem(lf, null, 10020030, 987654L, new String[] {"SCHMIDT"},
				FieldC7.UEBERWEISUNG, 1000L, new String[] {"RECHNUNG 2"}));
		// closeLogicalFile returns the logical file with the totals counted from the items
		// written.
		DTAUSLogicalFile closed = writer.closeLogicalFile();
		writer.close();

		assertEquals(2, closed.getNumberOfPayments());
		// 250 + 1000 = 1250. The account and bank-code sums are likewise the plain sums of the two
		// items' fields.
		assertEquals(1250, closed.getSumAmount());
		assertEquals(123456789L + 987654L, closed.getSumAccount());
		assertEquals(50010517L + 10020030L, closed.getSumBankcode());
		// 128 (A) + 256 + 256 (C) + 128 (E), read back without any warning
		assertEquals(768, out.size());
		// Reading the output back runs the extractor's trailer checks, so the counted totals must
		// agree with the written items.
		Collector c = extract(out.toByteArray(), null);
		assertEquals("MÜLLER", c.items.get(0).getRecipient()[0]);
		assertEquals("HANS", c.items.get(0).getRecipient()[1].trim());
		assertFalse(c.files.get(0).isDebit());
		// The re-read A block yields a creation date.
		assertInstanceOf(Date.class, c.files.get(0).getCreation());
	}

	@Test
	void emptyNamesAreRefused() {
		DTAUSLogicalFile lf = new DTAUSLogicalFile(true, 37040044, 532013000L, "ACME GMBH", null);
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new DTAUSItem(lf, null, 50010517, 123L,
				new String[] {""}, FieldC7.UEBERWEISUNG, 1L, new String[] {"P"}));
		// An empty recipient name is refused while the item is being built, before any writer sees
		// it.
		assertEquals("Recipient name must not be empty", e.getMessage());
		// A customer name of one blank counts as empty as well.
		e = assertThrows(IllegalArgumentException.class, () -> new DTAUSItem(lf, new String[] {" "}, 50010517, 123L,
				new String[] {"A"}, FieldC7.UEBERWEISUNG, 1L, new String[] {"P"}));
		assertEquals("Customer name must not be empty", e.getMessage());
	}
}

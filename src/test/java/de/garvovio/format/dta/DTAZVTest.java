/*
 * Checks the DTAZV format against the bundled sample. The sample is read into a DTAZVPayment,
 * written back byte for byte, and fed through DTAZVExtractor, whose listener collects the items
 * and the closed logical file. Other tests rebuild the trailer after changing amounts, corrupt
 * trailer digits or cut records to provoke extractor errors, and check DTAWriter's fixed-width
 * fields. Byte offsets assume 256-byte Q and Z records, with Z last.
 */
package de.garvovio.format.dta;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * DTAZV: payments.dtazv holds a Q record, a T record with a W message, a second T record and the Z
 * record.
 */
class DTAZVTest {

	/**
	 * Loads payments.dtazv from this class's package; if the resource is missing,
	 * getResourceAsStream gives null and readAllBytes throws NullPointerException.
	 */
	static byte[] sample() throws IOException {
		try (InputStream in = DTAZVTest.class.getResourceAsStream("payments.dtazv")) {
			return in.readAllBytes();
		}
	}

	/**
	 * Records what the extractor reports: every item in arrival order and the logical file passed
	 * to endLogicalFile.
	 */
	static class Collector extends DTAExtractor.NullFormatListener implements DTAZVExtractor.DTAZVListener {
		final List<DTAZVItem> items = new ArrayList<>();
		/**
		 * Stays null unless endLogicalFile is called; the tests read it only after extract
		 * returns.
		 */
		DTAZVLogicalFile closed;

		public void startLogicalFile(DTAZVLogicalFile logicalFile) {
		}

		public void endLogicalFile(DTAZVLogicalFile logicalFile) {
			closed = logicalFile;
		}

		public void handleItem(DTAZVItem item) {
			items.add(item);
		}
	}

	/**
	 * Feeds the whole file in one write call, then closes. Exceptions from either call reach the
	 * caller, which is how recordErrors sees them.
	 */
	static Collector extract(byte[] file) throws IOException {
		Collector c = new Collector();
		DTAZVExtractor x = new DTAZVExtractor(c);
		x.write(file, 0, file.length);
		x.close();
		return c;
	}

	@Test
	void readAndWriteBack() throws Exception {
		byte[] file = sample();
		DTAReader r = new DTAReader(new ByteArrayInputStream(file));
		// The sample holds one payment, so the second readFrom returns null at end of input.
		DTAZVPayment p = DTAZVPayment.readFrom(r);
		assertNull(DTAZVPayment.readFrom(r));

		assertEquals(37040044, p.getBlz());
		assertEquals(2, p.getTransactions().size());
		DTAZVTransaction t = p.getTransactions().get(0);
		assertEquals("DUPONT SA", t.getRecipient());
		// BigDecimal.equals compares scale too, and the amount comes back with three fraction
		// digits, so the expected value needs scale 3.
		assertEquals(new BigDecimal("1234.560"), t.getAmount());
		DTAZVCapitalMessage w = assertInstanceOf(DTAZVCapitalMessage.class, t.getMessages().get(0));
		assertEquals("PURCHASE OF SHARES IN DUPONT SA", w.getDescription());
		assertEquals(1234, w.getAmount());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DTAWriter writer = new DTAWriter(out);
		p.writeTo(writer);
		writer.close();
		// Writing the parsed payment must reproduce the input exactly, padding and trailer
		// included.
		assertArrayEquals(file, out.toByteArray());

		Collector c = extract(file);
		assertEquals(2, c.items.size());
		assertEquals(2, c.closed.getNumberOfPayments());
		assertEquals(1734, c.closed.getSumAmount());
		assertTrue(c.closed.isWarnRegulatoryBlock());
	}

	@Test
	void zRecordSumsTheIntegerParts() throws Exception {
		DTAZVPayment p = readSample();
		DTAZVTransaction second = (DTAZVTransaction) p.getTransactions().get(0).clone();
		second.setMessages(new ArrayList<>());
		// The written amount has three fraction digits, and the trailer below shows 2.9995 rounded
		// up rather than cut to 2.999.
		second.setAmount(new BigDecimal("2.9995"));
		p.getTransactions().get(0).setAmount(new BigDecimal("1.999"));
		p.getTransactions().set(1, second);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DTAWriter w = new DTAWriter(out);
		// Streamed order: start with the writer, append one T record per transaction, then
		// closeStreamed writes the trailer. The bytes must equal a plain writeTo.
		p.writeToStreamed(w);
		for (DTAZVTransaction t : p.getTransactions())
			p.writeToStreamed(t);
		p.closeStreamed();
		byte[] file = out.toByteArray();
		// 2.9995 is rounded to 3.000: 1 + 3
		String z = new String(file, file.length - 256, 35, StandardCharsets.ISO_8859_1);
		assertEquals("0256Z000000000000004000000000000002", z);

		out.reset();
		p.writeTo(new DTAWriter(out));
		assertArrayEquals(file, out.toByteArray());
		assertEquals(4, extract(file).closed.getSumAmount());
	}

	private static DTAZVPayment readSample() throws IOException {
		return DTAZVPayment.readFrom(new DTAReader(new ByteArrayInputStream(sample())));
	}

	@Test
	void recordErrors() throws Exception {
		byte[] file = sample();
		int z = file.length - 256;

		byte[] count = file.clone();
		// The count field occupies z + 20 to z + 34, so this changes its last digit from 2 to 3.
		count[z + 34] = '3';
		InvalidFileException e = assertThrows(InvalidNumberOfPaymentsException.class, () -> extract(count));
		assertEquals("The trailer record counts 3 payments, the file holds 2", e.getMessage(Locale.ROOT));

		byte[] sum = file.clone();
		// The sum field occupies z + 5 to z + 19; this turns 1734 into 1735, and only the message
		// start is compared.
		sum[z + 19] = '5';
		e = assertThrows(InvalidSumAmountException.class, () -> extract(sum));
		assertTrue(e.getMessage(Locale.ROOT).startsWith("The trailer record gives 1"), e.getMessage());

		// a T record before any Q record
		e = assertThrows(InvalidHeaderException.class, () -> extract(Arrays.copyOfRange(file, 256, file.length)));
		assertEquals("Invalid record type T, expected one of Q", e.getMessage(Locale.ROOT));
		// no Z record at the end
		e = assertThrows(RecordMissingException.class, () -> extract(Arrays.copyOf(file, z)));
		assertEquals("Record Z is missing", e.getMessage(Locale.ROOT));

		// readFrom rejects a file that does not start with a Q record
		assertThrows(IOException.class, () -> DTAZVPayment.readFrom(new DTAReader(new ByteArrayInputStream(
				Arrays.copyOfRange(file, 256, file.length)))));
	}

	@Test
	void writerFields() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DTAWriter w = new DTAWriter(out);
		w.write("ABC", 5);
		w.write("TOO LONG", 3);
		w.write((String) null, 2);
		w.write(42L, 4);
		w.write((byte) 7, 2);
		// Decimals take integer and fraction widths: 12.3456 with 4 and 3 becomes 0012346, and a
		// null decimal writes 000.
		w.write(new BigDecimal("12.3456"), 4, 3);
		w.write((BigDecimal) null, 2, 1);
		w.write(true);
		w.write(false);
		w.writeYYMMDD(null);
		assertEquals("ABC  TOO  0042070012346000JN000000", out.toString(StandardCharsets.ISO_8859_1));
		// Text that is too long is cut (TOO LONG gave TOO), but numbers that overflow, like 100 in
		// 2 digits, or negative values throw.
		assertThrows(IllegalArgumentException.class, () -> w.write(100, 2));
		assertThrows(IllegalArgumentException.class, () -> w.write(new BigDecimal("-1"), 2, 1));

		// the country name next to the code comes from the countries bundle, unknown codes give QU
		assertEquals("France", DTAZVMessage.getCountry("FR"));
		assertEquals("Unknown", DTAZVMessage.getCountry("XX"));
		// An empty code gives null, not the unknown-country name.
		assertNull(DTAZVMessage.getCountry(""));
	}
}

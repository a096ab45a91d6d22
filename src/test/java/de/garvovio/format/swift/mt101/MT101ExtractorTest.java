/*
 * Reads MT101 text through MT101Extractor into logical files and their payments, checks the parsed
 * fields, then writes the payments and the whole file back and compares them with the input. One
 * test reads the sample file. The other two build messages inline: one checks that two
 * concatenated messages stay separate, the other that field :36: survives a round trip.
 */
package de.garvovio.format.swift.mt101;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * An MT101 file is read into logical files and payments and written back to the same text. The
 * file's :33B: carries a trailing blank, which is read and not written back.
 */
class MT101ExtractorTest {

	@Test
	void readsLogicalFilesAndWritesThemBack() throws Exception {
		String text;
		List<MT101LogicalFile> files;
		try (InputStream in = getClass().getResourceAsStream("payments.mt101")) {
			byte[] bytes = in.readAllBytes();
			// ISO-8859-1 maps each byte to one char, so this expected text lines up with the read
			// bytes, and both comparisons at the end use it.
			text = new String(bytes, StandardCharsets.ISO_8859_1).replace(":33B:EUR1000, ", ":33B:EUR1000,");
			// The extractor gets its own stream over the same bytes, because readAllBytes has
			// already used up the resource stream.
			files = new MT101Extractor().getLogicalFiles(new ByteArrayInputStream(bytes));
		}
		assertEquals(1, files.size());
		List<MT101PaymentData> payments = files.get(0).getPayments();
		assertEquals(2, payments.size());

		MT101PaymentData p1 = payments.get(0);
		assertEquals("COBADEFFXXX", p1.getSenderBic());
		assertEquals("DEUTDEFFXXX", p1.getReceiverBic());
		assertEquals("REF-0001", p1.getSenderReference());
		assertEquals("DE89370400440532013000", p1.getOriginatorAccount());
		assertArrayEquals(new String[] { "Max Mustermann GmbH", "Hauptstr. 1" }, p1.getOriginatorAddress());
		// assertEquals uses BigDecimal.equals, which also compares scale, so the parsed amount
		// must carry scale 1 here and scale 0 for the 1000 and 1100 below.
		assertEquals(new BigDecimal("1250.5"), p1.getAmount());
		assertEquals("EUR", p1.getCurrency().getCurrencyCode());
		assertEquals("BNPAFRPPXXX", p1.getRecipientBankCode());
		// Only :32B: is present in this transaction, so no counter value currency is set.
		assertNull(p1.getCounterValueCurrency());

		// 33B holds the ordered amount, 32B the counter value
		MT101PaymentData p2 = payments.get(1);
		assertEquals(new BigDecimal("1000"), p2.getAmount());
		assertEquals("EUR", p2.getCurrency().getCurrencyCode());
		assertEquals(new BigDecimal("1100"), p2.getAmountInCounterValueCurrency());
		assertEquals("USD", p2.getCounterValueCurrency().getCurrencyCode());
		assertEquals("123456789", p2.getRecipientBankCode());
		assertEquals("OUR", p2.getFeeType());

		// writeTo(w, false) writes only the transaction fields. Written in order, they must equal
		// the input from the first :21: up to, but not including, the closing "-}".
		StringWriter w = new StringWriter();
		for (MT101PaymentData p : payments) {
			p.writeTo(w, false);
		}
		assertEquals(text.substring(text.indexOf(":21:TX-1"), text.indexOf("-}")), w.toString());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// save must reproduce the entire corrected file, header and trailer included.
		files.get(0).save(out, false, false, 0, 0);
		assertEquals(text, out.toString(StandardCharsets.ISO_8859_1));
	}

	@Test
	void orderingCustomerOfLastTransactionDoesNotReachNextMessage() throws Exception {
		// Each message has exactly one transaction, with its :50H: account filled in by formatted.
		// The second file must report its own account, not the first one's.
		String msg = "{-\nCOBADEFFXXX\nDEUTDEFFXXX\n101\n:20:R\n:28D:1/1\n:30:240115\n"
				+ ":21:T\n:32B:EUR1,\n:50H:/%s\nA\n:59:/DE1\nB\n:71A:SHA\n-}\n";
		String mt101 = msg.formatted("DE89370400440532013000") + msg.formatted("DE02120300000000202051");
		List<MT101LogicalFile> files = new MT101Extractor().getLogicalFiles(
				new ByteArrayInputStream(mt101.getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals(2, files.size());
		assertEquals("DE02120300000000202051", files.get(1).getPayments().get(0).getOriginatorAccount());
	}

	@Test
	void exchangeRateIsWrittenBack() throws Exception {
		// A message without a header block. The input uses LF line endings, while writeTo is
		// expected to emit CRLF and keep the fields in input order.
		String mt101 = ":20:R\n:28D:1/1\n:30:240115\n:21:T\n:32B:USD110,\n:59:/DE1\nB\n:33B:EUR100,\n:71A:OUR\n:36:1,1\n-}\n";
		List<MT101LogicalFile> files = new MT101Extractor().getLogicalFiles(
				new ByteArrayInputStream(mt101.getBytes(StandardCharsets.ISO_8859_1)));
		MT101PaymentData p = files.get(0).getPayments().get(0);
		// "1,1" is read with a comma as decimal separator, giving 1.1 with scale 1.
		assertEquals(new BigDecimal("1.1"), p.getExchangeRate());
		StringWriter w = new StringWriter();
		p.writeTo(w, false);
		assertEquals(":21:T\r\n:32B:USD110,\r\n:59:/DE1\r\nB\r\n:33B:EUR100,\r\n:71A:OUR\r\n:36:1,1\r\n", w.toString());
	}
}

/*
 * Builds payment files with GeneralSEPAWriterTest's helpers and reads them back through
 * GeneralSEPAExtractor: from a container, from a credit transfer file with and without the
 * container fallback, from a single Austrian payment and as Swiss logical files. Two tests check
 * failure paths. A document with an unknown currency must surface the extractor's own
 * IllegalArgumentException instead of being retried as a container. A camt document is refused by
 * the credit reader.
 */
package de.garvovio.format.sepa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.garvovio.format.sepa.GeneralSEPAWriter.Version;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * GeneralSEPAExtractor reads payment files in a container (DK 3.3 in container.nnn.001.03),
 * Austrian ATX files and Swiss files into payments and logical files.
 */
class GeneralSEPAExtractorTest {

	/**
	 * Strips the pain.001's XML declaration, since a second declaration inside conxml would not be
	 * well-formed; the hash value is 64 characters, the length of a SHA-256 digest in hex.
	 */
	private static byte[] container(byte[] pain001) {
		String doc = new String(pain001, StandardCharsets.UTF_8).replaceFirst("<\\?xml[^>]*\\?>", "");
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><conxml xmlns=\"urn:conxml:xsd:container.nnn.001.03\">"
				+ "<ContainerId><SenderId>S1</SenderId><IdType>EBIC</IdType><TimeStamp>101500000</TimeStamp></ContainerId>"
				+ "<CreDtTm>2024-03-06T10:15:00Z</CreDtTm><MsgPain001><HashValue>" + "a".repeat(64) + "</HashValue>"
				+ "<HashAlgorithm>SHA256</HashAlgorithm>" + doc + "</MsgPain001></conxml>").getBytes(StandardCharsets.UTF_8);
	}

	@Test
	void readsDk33PaymentsFromAContainer() throws Exception {
		// Two credit transfers in one pain.001, with the whole document placed inside the
		// container.
		byte[] pain001 = GeneralSEPAWriterTest.write(Version.V25Iso, true, List.of(GeneralSEPAWriterTest.credit("Erika Mustermann", "12.34", "E2E-1"),
				GeneralSEPAWriterTest.credit("Max Muster", "7.66", "E2E-2")));
		byte[] file = container(pain001);

		List<SEPAPaymentData> payments = GeneralSEPAExtractor.getPaymentsFromContainer(new ByteArrayInputStream(file));
		assertEquals(2, payments.size());
		assertEquals("Max Muster", payments.get(1).getRecipient());
		assertEquals(0, new BigDecimal("7.66").compareTo(payments.get(1).getAmount()));
		// Payments keep the writer's order, so index 1 is the second credit.
		assertEquals("E2E-2", payments.get(1).getEndToEndId());

		// a credit reader falls back to the container only when asked to
		assertEquals(2, GeneralSEPAExtractor.getPaymentsFromCCT(new ByteArrayInputStream(file), true).size());
		// Without the flag, the credit reader does not look inside the container and throws.
		assertThrows(Exception.class, () -> GeneralSEPAExtractor.getPaymentsFromCCT(new ByteArrayInputStream(file)));
	}

	@Test
	void extractorErrorsAreNotTakenForAContainer() throws Exception {
		// a currency code Java does not know makes the extractor fail on a document, not a container
		byte[] credit = new String(GeneralSEPAWriterTest.write(Version.Iso00100109, true, List.of(GeneralSEPAWriterTest.credit("Erika Mustermann", "12.34", "E2E-1"))),
				StandardCharsets.UTF_8).replace("Ccy=\"EUR\"", "Ccy=\"EUX\"").getBytes(StandardCharsets.UTF_8);
		// With the fallback on, the exception stays IllegalArgumentException, so the document's
		// error is passed on rather than replaced by a container parse error.
		assertThrows(IllegalArgumentException.class, () -> GeneralSEPAExtractor.getPaymentsFromCCT(new ByteArrayInputStream(credit), true));
		byte[] debit = new String(GeneralSEPAWriterTest.write(Version.Iso00800108, false, List.of(GeneralSEPAWriterTest.debit())), StandardCharsets.UTF_8)
				.replace("Ccy=\"EUR\"", "Ccy=\"EUX\"").getBytes(StandardCharsets.UTF_8);
		// The debit reader follows the same rule.
		assertThrows(IllegalArgumentException.class, () -> GeneralSEPAExtractor.getDebitPayments(new ByteArrayInputStream(debit), true));
	}

	@Test
	void readsOneAustrianAtxPayment() throws Exception {
		byte[] one = GeneralSEPAWriterTest.write(Version.V25IsoATX, true, List.of(GeneralSEPAWriterTest.credit("Erika Mustermann", "12.34", "E2E-1")));
		// getPaymentFromATX returns exactly one payment; a file with two payments is refused
		// below.
		SEPAPaymentData p = GeneralSEPAExtractor.getPaymentFromATX(new ByteArrayInputStream(one));
		assertEquals("DE02100100109307118603", p.getRecipientIban());
		assertEquals(0, new BigDecimal("12.34").compareTo(p.getAmount()));

		byte[] two = GeneralSEPAWriterTest.write(Version.V25IsoATX, true, List.of(GeneralSEPAWriterTest.credit("A", "1.00", "E1"),
				GeneralSEPAWriterTest.credit("B", "2.00", "E2")));
		assertThrows(Exception.class, () -> GeneralSEPAExtractor.getPaymentFromATX(new ByteArrayInputStream(two)));
	}

	@Test
	void readsSwissLogicalFiles() throws Exception {
		byte[] ch = GeneralSEPAWriterTest.write(Version.V30Ch, true, List.of(GeneralSEPAWriterTest.credit("Erika Mustermann", "12.34", "E2E-1"),
				GeneralSEPAWriterTest.credit("Max Muster", "7.66", "E2E-2")));
		// Both credits from one write end up in a single logical file: 2 transactions, control sum
		// 12.34 + 7.66 = 20.00.
		List<SEPALogicalFile> files = GeneralSEPAExtractor.getLogicalFiles(new ByteArrayInputStream(ch));
		assertEquals(1, files.size());
		assertEquals("MSG1-1", files.get(0).getPmtInfId());
		assertEquals(2, files.get(0).getNbOfTxs());
		assertEquals(0, new BigDecimal("20.00").compareTo(files.get(0).getCtrlSum()));
	}

	@Test
	void unknownDocumentIsRefused() {
		// A camt.053 document is not a payment file, so the credit reader throws.
		byte[] camt = "<Document xmlns=\"urn:iso:std:iso:20022:tech:xsd:camt.053.001.02\"/>".getBytes(StandardCharsets.UTF_8);
		assertThrows(Exception.class, () -> GeneralSEPAExtractor.getPaymentsFromCCT(new ByteArrayInputStream(camt)));
	}
}

/*
 * Reads the camt.029.001.06 sample through Camt029Extractor.getNotification and checks the header,
 * the status reasons per logical file and per transaction, and the original payment data. Further
 * tests edit the sample as a string, either adding instruction and transaction ids or cutting out
 * the original transaction reference, and parse it again from a byte stream. One more test checks
 * that a camt.029 with another version namespace is refused.
 */
package de.garvovio.format.camt029;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.garvovio.format.sepa.SEPAPaymentData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Camt029Extractor reads the bank's answer to a recall (camt.029).
 */
class Camt029ExtractorTest {

	@Test
	void readsAnswer() throws Exception {
		Camt029Notification n;
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/camt029/camt.029.001.06.xml")) {
			// The try block closes the resource stream once the notification has been built; its
			// getters are read after that.
			n = Camt029Extractor.getNotification(in);
		}
		assertEquals("ANSWER-1", n.getAssignmentId());
		assertEquals("BYLADEM1001", n.getAssigner());
		assertEquals("Muster GmbH", n.getAssignee());
		assertEquals("RJCR", n.getStatus());

		List<Camt029LogicalFile> files = n.getLogicalFiles();
		assertEquals(1, files.size());
		assertEquals("MSG1-1", files.get(0).getPmtInfId());
		// Reasons are kept on two levels: ARDT on the logical file and a separate LEGL on the
		// transaction.
		assertEquals("ARDT", files.get(0).getStatusReasonInfo().getStatusReasonCode());

		Camt029Transaction t = n.getTransactions().get(0);
		assertEquals("E2E-2", t.getEndToEndId());
		assertEquals("LEGL", t.getStatusReasonInfo().getStatusReasonCode());
		assertEquals(List.of("Bereits gebucht"), t.getStatusReasonInfo().getAdditionalInfos());
		SEPAPaymentData p = t.getPaymentData();
		// compareTo ignores scale, so 7.66 and 7.660 compare equal.
		assertEquals(0, new BigDecimal("7.66").compareTo(p.getAmount()));
		assertEquals("Muster GmbH", p.getOriginator());
		assertEquals("Max Muster", p.getRecipient());
		assertEquals("DE02100100109307118603", p.getRecipientIban());
		assertEquals("Rechnung 4712", p.getPurpose());
		// Formatting in the default time zone compares only the day of the execution date.
		assertEquals("2024-03-04", new SimpleDateFormat("yyyy-MM-dd").format(p.getExecutionDate()));

		// A known code resolves to its English text, while an unknown code such as XX99 comes back
		// as the code itself.
		assertEquals("The payment has already been returned", Camt029TransactionReasonCode.getDescription("ARDT", Locale.ENGLISH));
		assertEquals("XX99", Camt029LogicalFileReasonCode.getDescription("XX99", Locale.ENGLISH));
	}

	/**
	 * Reads the whole sample as UTF-8, so that tests can edit it with String methods before
	 * parsing.
	 */
	private static String sample() throws IOException {
		try (InputStream in = Camt029ExtractorTest.class.getResourceAsStream("/de/garvovio/format/camt029/camt.029.001.06.xml")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void keepsTheEndToEndIdBesideInstructionAndTransactionId() throws Exception {
		String xml = sample();
		// Instruction and transaction ids are added on both sides of the end-to-end id, so the
		// extractor has to pick the right one of three original ids.
		xml = xml.replace("<OrgnlEndToEndId>E2E-2</OrgnlEndToEndId>",
				"<OrgnlInstrId>INSTR-2</OrgnlInstrId><OrgnlEndToEndId>E2E-2</OrgnlEndToEndId><OrgnlTxId>TX-2</OrgnlTxId>");
		Camt029Notification n = Camt029Extractor.getNotification(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals("E2E-2", n.getTransactions().get(0).getEndToEndId());
	}

	@Test
	void keepsATransactionWithoutOriginalTransactionReference() throws Exception {
		String xml = sample();
		// The length of the closing tag is added so that the cut removes the whole reference
		// element, closing tag included.
		xml = xml.substring(0, xml.indexOf("<OrgnlTxRef>")) + xml.substring(xml.indexOf("</OrgnlTxRef>") + "</OrgnlTxRef>".length());
		Camt029Notification n = Camt029Extractor.getNotification(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(1, n.getTransactions().size());
		Camt029Transaction t = n.getTransactions().get(0);
		assertEquals("E2E-2", t.getEndToEndId());
		assertEquals("LEGL", t.getStatusReasonInfo().getStatusReasonCode());
	}

	@Test
	void refusesOtherDocuments() {
		// Same root element but the .09 namespace; assertThrows accepts any exception type here.
		byte[] pain = "<Document xmlns=\"urn:iso:std:iso:20022:tech:xsd:camt.029.001.09\"/>".getBytes(StandardCharsets.UTF_8);
		assertThrows(Exception.class, () -> Camt029Extractor.getNotification(new ByteArrayInputStream(pain)));
	}
}

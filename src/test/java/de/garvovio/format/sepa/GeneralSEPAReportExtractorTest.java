/*
 * Tests that read pain.002 status reports into `RejectedSEPAOrder` objects.
 * `GeneralSEPAReportExtractor` reads a stream that may hold several XML documents written one
 * after another, giving one order per document. The DK path parses through a `RootChoiceParser`
 * and `SEPAReportExtractorV5`, and both paths are checked against the same expected debit by one
 * shared helper. Static lookups turn status, reason and return codes into English descriptions.
 */
package de.garvovio.format.sepa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.sepa.StatusCode.StatusCodeContext;
import de.garvovio.format.sepa.StatusCode.StatusCodeLevel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * pain.002 status reports (ISO 001.03, DK 3.0 and 001.10) become rejected orders; the
 * status and reason codes get their descriptions.
 */
class GeneralSEPAReportExtractorTest {

	/**
	 * The absolute classpath path of the sample direct-debit report, shared by most tests.
	 */
	private static final String REPORT = "/de/garvovio/format/sepa/pain.002.001.03-debit.xml";

	/**
	 * Returns the whole resource as bytes, so each test can build as many fresh streams as it
	 * needs, since a stream can be read only once.
	 */
	private static byte[] resource(String name) throws Exception {
		try (InputStream in = GeneralSEPAReportExtractorTest.class.getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}

	/**
	 * Checks the sample's single rejected debit: the order has no status code of its own, and RJCT
	 * sits on the payment inside its first logical file.
	 */
	private static void assertRejectedDebit(RejectedSEPAOrder order) {
		assertEquals("MSG-DD-1", order.getOriginalMessageId());
		assertNull(order.getStatusCode());
		assertEquals(2, order.getCountTransactions());
		// Amounts are compared with `compareTo`, so a different scale such as 60 against 60.00
		// still counts as equal.
		assertEquals(0, new BigDecimal("60.00").compareTo(order.getTotalAmount()));
		RejectedSEPALogicalFile file = order.getRejectedLogicalFiles().get(0);
		assertEquals("PMT-1", file.getLogicalFileId());
		RejectedSEPAPayment rejected = file.getRejectedPayments().get(0);
		assertEquals("RJCT", rejected.getStatusCode());
		assertEquals("MD01", rejected.getStatusReasons().get(0).getStatusReasonCode());
		// The payment data rebuilt from the report's original transaction details.
		SEPAPaymentData p = rejected.getPayment();
		// a direct debit: the creditor is the originator
		assertEquals("Verein e.V.", p.getOriginator());
		// The originator IBAN is the creditor's account, because for a debit the creditor is the
		// originator.
		assertEquals("DE02120300000000202051", p.getOriginatorIban());
		assertEquals("Erika Mustermann", p.getRecipient());
		assertEquals(0, new BigDecimal("25.00").compareTo(p.getAmount()));
		assertEquals("M-2", p.getMandateId());
		assertEquals("DE98ZZZ09999999999", p.getCreditorId());
		assertEquals("Beitrag Maerz", p.getPurpose());
		assertEquals("E2E-2", p.getEndToEndId());
	}

	@Test
	void readsRejectedOrders() throws Exception {
		// One report document gives exactly one rejected order.
		List<RejectedSEPAOrder> orders = GeneralSEPAReportExtractor.getRejectedOrders(new ByteArrayInputStream(resource(REPORT)));
		assertEquals(1, orders.size());
		assertRejectedDebit(orders.get(0));
		// The stream is parsed a second time because the first one was already consumed.
		assertTrue(GeneralSEPAReportExtractor.isDebitReport(GeneralSEPAReportExtractor.getDocuments(new ByteArrayInputStream(resource(REPORT))).get(0)));
	}

	@Test
	void readsTheDkVersionOfTheReport() throws Exception {
		// Only the pain.002.001.03 root is registered, so the parse result can be cast to that
		// class directly.
		RootChoiceParser parser = new RootChoiceParser();
		parser.addPossibleRoot(de.garvovio.format.sepa.pain00200103.Document.class);
		de.garvovio.format.sepa.pain00200103.Document d = (de.garvovio.format.sepa.pain00200103.Document) EbicsHandler
				.parse(new ByteArrayInputStream(resource(REPORT)), parser);
		// The DK extractor works on the bound document rather than on a stream.
		RejectedSEPAOrder order = SEPAReportExtractorV5.getRejectedOrder(d);
		assertRejectedDebit(order);
		// The originator BIC is checked on this path only.
		assertEquals("COBADEFFXXX", order.getOriginatorBic());
	}

	@Test
	void readsConcatenatedReports() throws Exception {
		// A minimal pain.002.001.10 report rejected at group level with reason AM04 and no
		// transaction details.
		String vop = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Document xmlns=\"urn:iso:std:iso:20022:tech:xsd:pain.002.001.10\">"
				+ "<CstmrPmtStsRpt><GrpHdr><MsgId>VOP-1</MsgId><CreDtTm>2024-03-01T08:00:00</CreDtTm></GrpHdr>"
				+ "<OrgnlGrpInfAndSts><OrgnlMsgId>MSG-CT-1</OrgnlMsgId><OrgnlMsgNmId>pain.001.001.09</OrgnlMsgNmId><GrpSts>RJCT</GrpSts>"
				+ "<StsRsnInf><Rsn><Cd>AM04</Cd></Rsn></StsRsnInf></OrgnlGrpInfAndSts></CstmrPmtStsRpt></Document>";
		// The second document is appended straight after the first, with no separator and a second
		// XML declaration.
		byte[] both = (new String(resource(REPORT), "UTF-8") + vop).getBytes("UTF-8");
		List<RejectedSEPAOrder> orders = GeneralSEPAReportExtractor.getRejectedOrders(new ByteArrayInputStream(both));
		assertEquals(2, orders.size());
		// Orders come back in document order, so index 1 is the appended report.
		assertEquals("MSG-CT-1", orders.get(1).getOriginalMessageId());
		assertEquals("RJCT", orders.get(1).getStatusCode());
		assertEquals("AM04", orders.get(1).getStatusReasons().get(0).getStatusReasonCode());
		// A report without transaction details gives null here, not an empty list.
		assertNull(orders.get(1).getRejectedLogicalFiles());
	}

	@Test
	void readsConcatenatedReportsWithMarkupInAComment() throws Exception {
		String report = new String(resource(REPORT), "UTF-8");
		// The comment holds markup text naming the root element, which the splitter must not take
		// for the start of a new document.
		String commented = report.replace("<CstmrPmtStsRpt>", "<CstmrPmtStsRpt><!-- answer to <Document> MSG-DD-1 -->");
		byte[] both = (commented + report).getBytes("UTF-8");
		// The result is still one order per real document: two.
		assertEquals(2, GeneralSEPAReportExtractor.getRejectedOrders(new ByteArrayInputStream(both)).size());
	}

	@Test
	void statusAndReasonCodeDescriptions() {
		Locale l = Locale.ENGLISH;
		// Group-level RJCT in the general SEPA context.
		assertEquals("Rejected", StatusCode.getShortDescription("RJCT", StatusCodeContext.SEPA, StatusCodeLevel.Group, l));
		// instant payments have texts of their own, falling back to the general ones
		assertEquals("Instant payment rejected", StatusCode.getShortDescription("RJCT", StatusCodeContext.SCT_INST, StatusCodeLevel.Group, l));
		// PART has no instant-payment text of its own, so the general wording is used.
		assertEquals("Partially accepted", StatusCode.getShortDescription("PART", StatusCodeContext.SCT_INST, StatusCodeLevel.Group, l));
		// An unknown status code comes back as the code itself.
		assertEquals("XXXX", StatusCode.getLongDescription("XXXX", StatusCodeContext.SEPA, StatusCodeLevel.Group, l));

		assertEquals("Insufficient funds", RejectedSEPAOrder.getDescription("AM04", l));
		// An unknown reason code also comes back unchanged.
		assertEquals("ZZ99", RejectedSEPAOrder.getDescription("ZZ99", l));
		// Verification-of-payee wording applies to AC01 but not to AM04.
		assertTrue(RejectedSEPAOrder.getDescriptionVop("AC01", l).startsWith("Verification of payee"));
		assertFalse(RejectedSEPAOrder.getDescriptionVop("AM04", l).startsWith("Verification of payee"));
		// The return reason description begins with the code itself.
		assertTrue(SEPAReturnReasonCode.getDescription("MD06", l).startsWith("MD06"));
	}
}

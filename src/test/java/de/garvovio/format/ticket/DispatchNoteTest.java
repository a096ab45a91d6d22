package de.garvovio.format.ticket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.xml.sax.SAXParseException;

import de.garvovio.format.ptk2.DisplayMessage;

/**
 * Display messages ("dispatch notes") of upload files: cct.pain.001.001.09.xml (three credit
 * transfers in two payment blocks), cdd.pain.008.001.08.xml (two direct debits), rft.mt101 (EUR,
 * a zero EUR amount with field 33B, USD from a second account) and the DTA samples of format.dta.
 */
class DispatchNoteTest {

	static byte[] resource(String name) throws Exception {
		try (InputStream in = DispatchNoteTest.class.getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}

	static String text(String file, String orderType) throws Exception {
		DisplayMessage m = DispatchNote.createDisplayMessage(new ByteArrayInputStream(resource(file)), orderType);
		StringBuilder b = new StringBuilder();
		m.appendText(Locale.ENGLISH, b);
		return b.toString();
	}

	static String path(String name) throws URISyntaxException {
		return Path.of(DispatchNoteTest.class.getResource(name).toURI()).toString();
	}

	/** DispatchNote.main prints the message of a credit transfer file with several transactions. */
	@Test
	void mainPrintsCreditTransfers() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			DispatchNote.main(new String[] { path("cct.pain.001.001.09.xml"), "CCT" });
		} finally {
			System.setOut(old);
		}
		String s = out.toString(StandardCharsets.UTF_8);
		assertTrue(s.contains("MSG-CCT-0001") && s.contains("PMT-1") && s.contains("PMT-2"), s);
		assertTrue(s.contains("101.50") && s.contains("250.00") && s.contains("14.03.2025") && s.contains("17.03.2025"), s);
	}

	/** Ticket.main prints each DTAZV T block with the amount of the file, as the dispatch note does. */
	@Test
	void ticketMainPrintsDtazvAmounts() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Ticket.main(new String[] { "DTAZV", path("/de/garvovio/format/dta/payments.dtazv") });
		} finally {
			System.setOut(old);
		}
		String s = out.toString(StandardCharsets.UTF_8);
		assertTrue(s.contains("Amount                 : 1,234.560 EUR") && s.contains("Amount                 : 500.000 USD"), s);
	}

	/** Direct debits, DTAUS, DTAZV and MT101 (order type RFT). */
	@Test
	void otherUploadFiles() throws Exception {
		String cdd = text("cdd.pain.008.001.08.xml", "CDD");
		assertTrue(cdd.contains("SEPA direct debits  (CORE)"), cdd);
		assertTrue(cdd.contains("     Number of payments     : 2\r\n     Control sum (EUR)      : 75.25\r\n"
				+ "     Collection date        : 20.03.2025\r\n"), cdd);

		String dtaus = text("/de/garvovio/format/dta/credits-debits.dtaus", "DTAUS");
		assertTrue(dtaus.contains("     Credit transfers\r\n") && dtaus.contains("     Direct debits\r\n"), dtaus);
		assertTrue(dtaus.contains("Sum of amounts (EUR)   : 1,123.45") && dtaus.contains("Execution date         : 03.03.2025"), dtaus);

		String dtazv = text("/de/garvovio/format/dta/payments.dtazv", "DTAZV");
		assertTrue(dtazv.contains("Amount                 : 1,234.560 EUR") && dtazv.contains("Amount                 : 500.000 USD"), dtazv);
		assertTrue(dtazv.contains("Number of payments     : 2"), dtazv);

		String rft = text("rft.mt101", "RFT");
		assertTrue(rft.contains("Sender's reference : REF-MT-1\r\n     Execution date     : 14.03.2025"), rft);
	}

	/** createDispatchNote writes the message as a PDF with title, order line and signature fields. */
	@Test
	void dispatchNotePdf() throws Exception {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		DispatchNote.createDispatchNote(new ByteArrayInputStream(resource("cdd.pain.008.001.08.xml")), pdf, "CDD", "A001", "K1234567",
				Locale.ENGLISH);
		try (PDDocument doc = Loader.loadPDF(pdf.toByteArray())) {
			String s = new PDFTextStripper().getText(doc);
			assertTrue(s.contains("Dispatch note") && s.contains("Order type CDD, order number A001, customer ID K1234567"), s);
			assertTrue(s.contains("MSG-CDD-0001") && s.contains("Place and date") && s.contains("Signature"), s);
		}
	}

	static SAXParseException debitError(String from, String to) throws Exception {
		String xml = new String(resource("cdd.pain.008.001.08.xml"), StandardCharsets.UTF_8).replaceFirst(from, to);
		return assertThrows(SAXParseException.class,
				() -> DispatchNote.createDisplayMessage(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "CDD"));
	}

	/** Inconsistent files: header and block totals, currency, service level, local instrument, schema types. */
	@Test
	void inconsistentDirectDebits() throws Exception {
		SAXParseException e = debitError("<CtrlSum>75.25</CtrlSum>", "<CtrlSum>75.00</CtrlSum>");
		assertInstanceOf(CtrlSumException.class, e);
		assertEquals("Wrong control sum (expected 75.25)", e.getMessage());
		e = debitError("<NbOfTxs>2</NbOfTxs>", "<NbOfTxs>3</NbOfTxs>");
		assertInstanceOf(NbOfTxsException.class, e);
		assertEquals("Wrong number of payments (expected 2)", e.getMessage());
		// the block's own totals are checked when the block ends
		e = debitError("<NbOfTxs>2</NbOfTxs>\\s*<CtrlSum>75.25</CtrlSum>\\s*<PmtTpInf>",
				"<NbOfTxs>2</NbOfTxs><CtrlSum>75.26</CtrlSum><PmtTpInf>");
		assertInstanceOf(CtrlSumException.class, e);
		// 75.250 equals 75.25
		assertEquals("75.25", ((CDxTicket) DispatchNote.createDisplayMessage(new ByteArrayInputStream(
				new String(resource("cdd.pain.008.001.08.xml"), StandardCharsets.UTF_8).replace("<CtrlSum>75.25<", "<CtrlSum>75.250<")
						.getBytes(StandardCharsets.UTF_8)), "CDD")).getTotalAmount().toPlainString());
		assertInstanceOf(CcyException.class, debitError("Ccy=\"EUR\">25.25", "Ccy=\"CHF\">25.25"));
		assertInstanceOf(SvcLvlException.class, debitError("<Cd>SEPA</Cd>", "<Cd>NURG</Cd>"));
		assertInstanceOf(LclInstException.class, debitError("<LclInstrm><Cd>CORE</Cd></LclInstrm>", ""));
		// the schema rejects what the generator could not read
		assertTrue(debitError(">25.25<", ">25,25<").getMessage().contains("'25,25' is not a valid value for 'decimal'"));
	}

	/** A Swiss direct debit (pain.008.001.02.ch.03) is validated against its own schema and read. */
	@Test
	void swissDirectDebit() throws Exception {
		String xml = new String(resource("cdd.pain.008.001.08.xml"), StandardCharsets.UTF_8).replace("urn:iso:std:iso:20022:tech:xsd:pain.008.001.08",
				"http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd");
		Pain00800102Ticket t = (Pain00800102Ticket) new OmniscientXmlDisplayMessageGenerator()
				.getMessage(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals("MSG-CDD-0001", t.messageIdentification);
	}

	/** Batches with different service levels leave the file without a common service level. */
	@Test
	void creditTransferBatchesWithDifferentServiceLevels() throws Exception {
		String xml = new String(resource("cct.pain.001.001.09.xml"), StandardCharsets.UTF_8);
		int second = xml.lastIndexOf("<Cd>SEPA</Cd>");
		xml = xml.substring(0, second) + "<Cd>URGP</Cd>" + xml.substring(second + "<Cd>SEPA</Cd>".length());
		CCTTicket t = new CCTDisplayMessageGenerator().getMessage(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(2, t.getSingleTickets().size());
		assertNull(t.getServiceLevel());
	}

	/** MT101: per account and currency; a zero amount counts with field 33B; a total only for one currency. */
	@Test
	void mt101Sums() throws Exception {
		MT101Generator g = new MT101Generator();
		BulkMT101Ticket t = (BulkMT101Ticket) g.getMessage(new ByteArrayInputStream(resource("rft.mt101")));
		MT101Ticket file = t.getLogicalFiles().get(0);
		assertEquals(2, file.getSubtickets().size());
		CurrencyInfo eur = file.getSubtickets().get(0).getCurrencyInfos().get("EUR");
		assertEquals(2, eur.getNbOfTxs());
		assertEquals(0, new BigDecimal("120").compareTo(eur.getSum()));
		assertEquals("DE02120300000000202051", file.getSubtickets().get(1).getOrigAccount());
		assertNull(g.getTotalAmount());

		MT101Generator euroOnly = new MT101Generator();
		euroOnly.getMessage(new ByteArrayInputStream(new String(resource("rft.mt101"), StandardCharsets.ISO_8859_1)
				.replace(":32B:USD50,25", ":32B:EUR50,25").getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals(0, new BigDecimal("170.25").compareTo(euroOnly.getTotalAmount()));
		assertEquals("EUR", euroOnly.getCurrency().getCurrencyCode());
	}

	/** Key/value lines are padded to the widest key and cut at 70 columns. */
	@Test
	void keyValueLayout() {
		BulkMT101Ticket m = new BulkMT101Ticket();
		m.appendText(Locale.ENGLISH, new StringBuilder());
		m.buffer = new StringBuilder();
		m.calculateKeyWidth("BANK_CODE", "EXECUTION_DATE");
		m.writeKeyValue("BANK_CODE", "X".repeat(80));
		m.writeKeyValue("EXECUTION_DATE", null);
		assertEquals("     BIC" + " ".repeat(12) + ": " + "X".repeat(54) + "\r\n", m.buffer.toString());
	}
}

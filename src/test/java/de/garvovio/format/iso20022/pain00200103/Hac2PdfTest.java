/*
 * Tests for reading a pain.002.001.03 customer protocol. `Hac2Pdf.main` renders a sample protocol
 * to a PDF, and PDFBox extracts its text for checking. `HAC30Parser` pushes each parsed entry to a
 * callback that collects them into a list. The static helpers and the constructor of `HAC30Entry`
 * are checked on their own for success, probable final state, localized wording and printed
 * layout.
 */
package de.garvovio.format.iso20022.pain00200103;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.garvovio.format.iso20022.pain00200103.HAC30Entry.Action;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry.HACState;

/**
 * hac.xml: a customer protocol (pain.002.001.03) with upload, signature check, positive final entry
 * with two lines of additional information, and a download.
 */
class Hac2PdfTest {

	/** Hac2Pdf.main turns the protocol into a PDF table. */
	@Test
	void mainWritesPdf(@TempDir Path dir) throws Exception {
		Path hac = dir.resolve("hac.xml");
		// `main` takes file paths, not streams, so the classpath sample is first copied into the
		// JUnit temporary directory.
		try (InputStream in = getClass().getResourceAsStream("hac.xml")) {
			java.nio.file.Files.copy(in, hac);
		}
		Path pdf = dir.resolve("hac.pdf");
		// The first argument is the protocol to read and the second is the PDF to write.
		Hac2Pdf.main(new String[] { hac.toString(), pdf.toString() });
		try (PDDocument doc = Loader.loadPDF(pdf.toFile())) {
			// `PDFTextStripper` flattens all pages to plain text, so the checks below only test
			// that the cell contents appear, not where they sit in the table.
			String s = new PDFTextStripper().getText(doc);
			// The source file name is expected in the PDF alongside each order type and order id
			// pair.
			assertTrue(s.contains("hac.xml") && s.contains("CCT/A001") && s.contains("STA/A002"), s);
			assertTrue(s.contains("Upload successful") && s.contains("Download successful") && s.contains("Processing OK"), s);
			assertTrue(s.contains("Order passed on for processing."), s);
		}
	}

	/**
	 * Collects entries in the order the parser hands them to the consumer; the XML text is turned
	 * into UTF-8 bytes before parsing.
	 */
	static List<HAC30Entry> parse(String xml) throws Exception {
		List<HAC30Entry> entries = new ArrayList<>();
		new HAC30Parser(entries::add).parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		return entries;
	}

	/** The Othr key/value pairs, the host id and the additional information lines reach each entry. */
	@Test
	void parserFillsEntries() throws Exception {
		String xml;
		try (InputStream in = getClass().getResourceAsStream("hac.xml")) {
			xml = new String(in.readAllBytes(), "UTF-8");
		}
		// The action code is swapped in memory, so the shared resource file stays unchanged for
		// the other tests.
		List<HAC30Entry> e = parse(xml.replace(">ES_VERIFICATION<", ">ELAPSED_ORDER<"));
		// The four entries are the upload, the signature check, the positive final entry and the
		// download, in document order.
		assertEquals(4, e.size());
		assertEquals("EXAMPLEH", e.get(0).getHostID());
		assertEquals("K1234567", e.get(0).getPartnerID());
		assertEquals("USER01", e.get(0).getUserID());
		assertEquals("CCT", e.get(0).getOrderType());
		assertEquals("A001", e.get(0).getOrderID());
		// ELAPSED_ORDER is read as a signature check
		assertEquals(Action.ES_VERIFICATION, e.get(1).getAction());
		// The final entry has no user, so its user id stays null rather than becoming an empty
		// string.
		assertNull(e.get(2).getUserID());
		// The two additional-information lines are joined, each one followed by CRLF, including
		// the last.
		assertEquals("Order passed on for processing.\r\nAmount 351.50 EUR\r\n", e.get(2).getAddtlInfs());
		// The download carries no additional information, so the getter returns null, not an empty
		// string.
		assertNull(e.get(3).getAddtlInfs());
		// The upload sorts before the signature check that follows it in the file.
		assertTrue(e.get(0).compareTo(e.get(1)) < 0);
		// The protocol text indents each detail line by five spaces and pads the label so the
		// colon lines up; order type and order id are separated by one space.
		String ptk = e.get(3).toString(Locale.ENGLISH);
		assertTrue(ptk.contains("     Order          : STA A002\r\n") && ptk.contains("     Result         : Download successful"), ptk);
	}

	/** Success and the probable final state depend on the pair of action and reason code. */
	@Test
	void successAndFinalState() {
		// The same action passes with TS01 but fails with TA01.
		assertTrue(HAC30Entry.isSuccess(Action.FILE_UPLOAD, "TS01"));
		assertFalse(HAC30Entry.isSuccess(Action.FILE_UPLOAD, "TA01"));
		assertTrue(HAC30Entry.isSuccess(Action.ES_VERIFICATION, "TS04"));
		assertTrue(HAC30Entry.isSuccess(Action.VEU_CANCEL_ORDER, "DS03"));
		assertFalse(HAC30Entry.isSuccess(Action.ORDER_HAC_FINAL_NEG, "DS07"));
		// An action number that matches none of the known actions is never a success, even with a
		// success code.
		assertFalse(HAC30Entry.isSuccess(99, "TS01"));

		// The seventh constructor argument carries the reason code; every other field that is not
		// needed here is left null.
		HAC30Entry cancel = new HAC30Entry("H", Action.VEU_CANCEL_ORDER, null, null, null, null, "DS02", null, null, null, null);
		HAC30Entry finalPos = new HAC30Entry("H", Action.ORDER_HAC_FINAL_POS, null, null, null, null, "DS07", null, null, null, null);
		HAC30Entry upload = new HAC30Entry("H", Action.FILE_UPLOAD, null, null, null, null, "TS01", null, null, null, null);
		HAC30Entry verify = new HAC30Entry("H", Action.ES_VERIFICATION, null, null, null, null, "DS01", null, null, null, null);
		// The state is threaded from entry to entry: the cancellation yields CANCELLED, and a
		// later positive final entry keeps it instead of turning it into OK.
		assertEquals(HACState.CANCELLED, finalPos.getProbableFinalSuccess(cancel.getProbableFinalSuccess(null)));
		// With no earlier state, a positive final entry gives OK.
		assertEquals(HACState.OK, finalPos.getProbableFinalSuccess(null));
		// An upload does not decide the outcome and passes the earlier state through unchanged.
		assertEquals(HACState.NOK, upload.getProbableFinalSuccess(HACState.NOK));
		// a signature check without BTF says nothing about the final state
		assertNull(verify.getProbableFinalSuccess(HACState.OK));
	}

	/** Transmission codes are worded per direction; unknown codes are shown as they are. */
	@Test
	void reasonMessages() {
		// TS01 is worded by direction: upload, and below signature upload, while ADDITIONAL falls
		// back to the upload wording.
		assertEquals("Upload successful", HAC30Entry.getReasonMessage(Locale.ENGLISH, "TS01", Action.FILE_UPLOAD));
		assertEquals("Download aborted", HAC30Entry.getReasonMessage(Locale.ENGLISH, "TA01", Action.FILE_DOWNLOAD));
		assertEquals("Signature upload successful", HAC30Entry.getReasonMessage(Locale.ENGLISH, "TS01", Action.ES_UPLOAD));
		assertEquals("Upload successful", HAC30Entry.getReasonMessage(Locale.ENGLISH, "TS01", Action.ADDITIONAL));
		assertEquals("Limit exceeded", HAC30Entry.getReasonMessage(Locale.ENGLISH, "AM21", Action.ORDER_HAC_FINAL_NEG));
		// A code with no text of its own is returned exactly as given.
		assertEquals("XY99", HAC30Entry.getReasonMessage(Locale.ENGLISH, "XY99", Action.FILE_UPLOAD));
		// The action itself also has an English label, shown here for a negative final entry.
		assertEquals("Order rejected", HAC30Entry.getActionRepresentation(Locale.ENGLISH, Action.ORDER_HAC_FINAL_NEG));
	}

	/** An entry without a time stamp is printed with the placeholder date. */
	@Test
	void entryWithoutTimeStampIsPrinted() {
		HAC30Entry upload = new HAC30Entry("H", Action.FILE_UPLOAD, null, null, null, null, "TS01", null, null, null, null);
		// With a null time stamp, the date column shows a fixed placeholder padded to the column
		// width, followed by the entry kind.
		assertTrue(upload.toString(Locale.ENGLISH).startsWith("DATE INVALID          HAC "));
	}
}

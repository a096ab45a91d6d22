/*
 * Checks that a customer protocol fetched for a bank is stored as protocol entries by
 * FetchScheduler.doPostProcessing, moves an order already sent to its final state, and can be
 * printed to a PDF whose text is then checked. Both tests share one workspace. It is started in a
 * temporary directory before all tests and stopped after them. Each test creates its own bank by
 * name, which keeps its rows and counts apart from those of the other tests. The static text
 * helper turns a PDF back into plain text, and the other test classes in this package reuse it.
 */
package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.ProtocolPrinter;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.pdf.BLDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Customer protocols (HAC, PTK) fetched after a send become protocol entries, move the
 * sent orders' states and are printed.
 */
class CustomerProtocolTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		// Must run before any bank, send or fetch is created, because every helper used below
		// works inside this workspace.
		TransferWorkspace.start(dir.toFile());
	}

	@AfterAll
	static void stop() {
		TransferWorkspace.stop();
	}

	/**
	 * Loads the PDF and returns the text of all its pages. The try-with-resources closes the
	 * document even when extraction throws.
	 */
	static String text(File pdf) throws Exception {
		try (PDDocument doc = Loader.loadPDF(pdf)) {
			return new PDFTextStripper().getText(doc);
		}
	}

	@Test
	void hacProtocolFinishesTheSentOrderAndPrints() throws Exception {
		BankSettings bank = TransferWorkspace.bank("HAC Bank");
		// HAC is activated as the bank's protocol format before anything is fetched for the bank.
		CustomerProtocolSettings.byBank(bank).set(true, ProtocolFormat.HAC);
		// The order must exist in state SENT before the protocol is processed, because the test
		// expects post-processing to move exactly this row to FINISHED_OK.
		Send send = TransferWorkspace.send(bank, "CCT", "A001", "2025-03-12 10:15:00", Send.State.SENT);

		Fetch hac = TransferWorkspace.fetched(bank, "HAC", "/de/garvovio/format/iso20022/pain00200103/hac.xml");
		// After the call, the fetch's error field must be empty for the processing to count as
		// successful.
		FetchScheduler.doPostProcessing(hac, null, null);
		assertNull(hac.getError());
		// The sample yields four entries. Filtering by bank keeps entries stored by other tests
		// out of the count.
		assertEquals(4, DB.find(HacEntry.class).where().eq("bank", bank).findCount());
		// Read again from the database, because post-processing changed the stored row and not the
		// object held here.
		send = DB.find(Send.class, send.getId());
		// upload confirmed, signatures checked, then the positive final entry
		assertEquals(Send.State.FINISHED_OK, send.getState());
		// The code from the protocol is kept on the order even though its state is a successful
		// finish.
		assertEquals("DS07", send.getErrorCode());
		// the same protocol again adds no entries
		FetchScheduler.doPostProcessing(TransferWorkspace.fetched(bank, "HAC", "/de/garvovio/format/iso20022/pain00200103/hac.xml"), null, null);
		assertEquals(4, DB.find(HacEntry.class).where().eq("bank", bank).findCount());

		// createDocument returns the target file, but that file is only complete after close is
		// called.
		ProtocolPrinter printer = new ProtocolPrinter("hac", "Protocol");
		File pdf = printer.createDocument(Locale.ENGLISH, true, false);
		// Ordered by hacTime, so the entries are printed in the order the protocol gives them.
		for (HacEntry e : DB.find(HacEntry.class).where().eq("bank", bank).orderBy("hacTime").findList()) {
			printer.addHac(e);
		}
		// Closing must come before reading the file back, otherwise the PDF text is incomplete.
		printer.close();
		String text = text(pdf);
		assertTrue(text.contains("A001"), text);
		// The amount comes from the protocol entries, since the order created above carries no
		// amount.
		assertTrue(text.contains("Amount 351.50 EUR"), text);

		// the downloaded file itself, as the fetch overview prints it
		File printed = Util.createTempFile("hacptk", ".pdf", true);
		try (OutputStream out = new FileOutputStream(printed)) {
			BLDocument document = Util.createBLDocument(out, BLDocument.PageLayout.A4, "Protocol", false, Locale.ENGLISH);
			// This prints the raw downloaded file rather than the stored entries. So the second
			// order A002 appears in the text, even though no Send row exists for it.
			new HacPtkPrinterApi(TransferWorkspace.QUIET, EncryptData.getInstance()).addToDocument(bank,
					WorkspaceFileSystem.getFile(hac.getFile()), "HAC", document, false, Locale.ENGLISH);
			// Closed inside the try so the document is written out before the stream itself
			// closes.
			document.close();
		}
		text = text(printed);
		assertTrue(text.contains("HAC Bank") && text.contains("A002"), text);
	}

	@Test
	void ptkProtocolConfirmsTheSentOrderAndPrints() throws Exception {
		BankSettings bank = TransferWorkspace.bank("PTK Bank");
		CustomerProtocolSettings.byBank(bank).set(true, ProtocolFormat.PTK);
		Send send = TransferWorkspace.send(bank, "CCT", "A001", "2025-03-12 09:15:00", Send.State.SENT);

		Fetch ptk = TransferWorkspace.fetched(bank, "PTK", "/de/garvovio/format/ptk2/sample.PTK");
		FetchScheduler.doPostProcessing(ptk, null, null);
		assertNull(ptk.getError());
		// The entries are counted per order number, and only a lower bound is required.
		assertTrue(DB.find(PtkEntry.class).where().eq("bank", bank).eq("orderNumber", "A001").findCount() >= 3);
		send = DB.find(Send.class, send.getId());
		// upload in order, then the signature check finished it
		assertEquals(Send.State.FINISHED_OK, send.getState());

		ProtocolPrinter printer = new ProtocolPrinter("ptk", "Protocol");
		// The German locale makes the printer use the German status wording that is checked at the
		// end.
		File pdf = printer.createDocument(Locale.GERMAN, false, false);
		for (PtkEntry e : DB.find(PtkEntry.class).where().eq("bank", bank).orderBy("ptkTime").findList()) {
			printer.addPtk(e);
		}
		printer.close();
		assertTrue(text(pdf).contains("Unterschrift(en) in Ordnung"));
	}
}

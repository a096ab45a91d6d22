/*
 * Records an order from a bank's HVZ overview in the distributed signature history, prints it and
 * removes it again, using a transfer workspace started once for the whole class. The first test
 * parses the sample overview and stores its first order with LocalDSUtil.createDsOrder, together
 * with a ticket and a data file. It reads the order back from the database and prints it with
 * DSPrinter to a PDF whose extracted text it checks. It then lets DsCleanUp count and delete the
 * order and its stored file. The second test checks how the file name is read from a ticket.
 */
package de.garvovio.banking.ds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.DSPrinter;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.SendOrderNameHandler;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.DsSigningInfo;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.ds.api.DsCleanUp;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.banking.transfer.api.TransferWorkspace;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.orders.HVZOrderDetails;
import de.garvovio.ebics.schema.orders.HVZResponseOrderData;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The distributed signature (VEU) history - an order from the bank's HVZ overview is
 * recorded with its signers and data file, printed, and cleaned up when old.
 */
class DsHistoryTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		TransferWorkspace.start(dir.toFile());
	}

	@AfterAll
	static void stop() {
		TransferWorkspace.stop();
	}

	static HVZOrderDetails hvzOrder() throws Exception {
		// The parser must be built for the same protocol version as the sample; the order id and
		// signer that are asserted later come from the sample's first order.
		HVZResponseOrderData hvz = new HVZResponseOrderData(ProtocolVersion.getInstance("H004"));
		try (InputStream in = DsHistoryTest.class.getResourceAsStream("/de/garvovio/ebics/schema/orders/h004-hvz.xml")) {
			EbicsHandler.parse(in, new EbicsRootParser(null, hvz));
		}
		return hvz.getOrders().get(0);
	}

	@Test
	void signedOrderIsRecordedPrintedAndCleanedUp() throws Exception {
		BankSettings bank = TransferWorkspace.bank("DS Bank");
		BankUser bankUser = TransferWorkspace.bankUser(bank, "USER1");
		// The preference is set for the bank user's user before the order is recorded and printed.
		new DatabasePreferenceStore(Preference.ApplicationId.BANKING, bankUser.getUser()).setValue(PreferenceConstants.DS_SHOW_FILENAME, true);
		File data = dir.resolve("order.xml").toFile();
		Files.writeString(data.toPath(), "<Document/>");
		// The ticket's first line is the file name asserted below, and its amount line has to
		// appear in the printed text.
		byte[] ticket = "pain001.xml\n Amount 150.50 EUR\n".getBytes(StandardCharsets.ISO_8859_1);

		HVZOrderDetails order = hvzOrder();
		DsOrderDetails ds = LocalDSUtil.createDsOrder(bank, bankUser.getUser(), order, ticket, "00112233", data, null,
				DsOrderDetails.Type.SIGNED, true, "127.0.0.1");
		// Reloading from the database makes the checks see the stored values, not the object
		// createDsOrder returned.
		ds = DB.find(DsOrderDetails.class, ds.getId());
		assertEquals("A001", ds.getOrderId());
		assertEquals("pain001.xml", ds.getFilename());
		assertEquals(DsOrderDetails.State.WAITING, ds.getState());
		assertEquals(0, new BigDecimal("150.50").compareTo(ds.getAmount()));
		assertEquals("Erika Muster", ds.getUserName());
		// no signature yet at the bank, then the current user's
		assertEquals(1, ds.getNumSigDone());
		assertEquals(1, ds.getSigningInfos().size());
		DsSigningInfo signer = ds.getSigningInfos().get(0);
		assertEquals("USER1", signer.getUserId());
		// The order keeps its own stored copy of the data file, and that copy has the written
		// content.
		File stored = LocalDSUtil.getDataFile(ds);
		assertEquals("<Document/>", Files.readString(stored.toPath()));

		List<DSPrinter.UserInfo> signers = new ArrayList<>();
		// The printer takes the signers in the order that getSortedSigningInfos gives.
		for (DsSigningInfo info : LocalDSUtil.getSortedSigningInfos(ds)) {
			signers.add(new DSPrinter.UserInfo(info));
		}
		File pdf = DSPrinter.print(ds.getFileType(), ds.getOrderId(), new DSPrinter.UserInfo(ds), signers, LocalDSUtil.buildDisplayFile(ds, true),
				bank, stored, null, bankUser.getUser(), Locale.ENGLISH, false, new SendOrderNameHandler(bankUser.getUser()), ds.getSignatureHash(),
				ds.getAdditionalOrderInfo(), false, ds);
		String text;
		// PDFBox loads the printed file and the try block closes it before the text is checked.
		try (PDDocument doc = Loader.loadPDF(pdf)) {
			text = new PDFTextStripper().getText(doc);
		}
		// The extracted text is passed as the message, so a failed check shows what was printed.
		assertTrue(text.contains("A001") && text.contains("Erika Muster") && text.contains("Amount 150.50 EUR") && text.contains("USER1"), text);

		// signed orders older than a year go, with their data file
		DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null, bank.getTenant());
		store.setValue(PreferenceConstants.DS_CLEAN_SIGNED_AGE, 1);
		DsCleanUp cleanUp = new DsCleanUp();
		// findDataToDelete only finds and counts what would go; doCleanup then deletes the order
		// row and its data file.
		cleanUp.findDataToDelete(store);
		assertEquals(1, cleanUp.getSignedDeleted());
		cleanUp.doCleanup(store, null);
		assertNull(DB.find(DsOrderDetails.class, ds.getId()));
		assertFalse(stored.exists());
	}

	/**
	 * Only a multi-line ticket yields a name, with a trailing carriage return removed; a banner
	 * first line and a single-line ticket both give null.
	 */
	@Test
	void fileNameIsTheTicketsFirstLine() {
		assertEquals("pain001.xml", LocalDSUtil.readFilenameFromTicket("pain001.xml\nline".getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals("pain001.xml", LocalDSUtil.readFilenameFromTicket("pain001.xml\r\nline".getBytes(StandardCharsets.ISO_8859_1)));
		assertNull(LocalDSUtil.readFilenameFromTicket("==== CCT ====\nline".getBytes(StandardCharsets.ISO_8859_1)));
		assertNull(LocalDSUtil.readFilenameFromTicket("single line".getBytes(StandardCharsets.ISO_8859_1)));
	}
}

/*
 * Checks TransferCleanUp and the BankDeleteNotifier implementations of four packages against one
 * TransferWorkspace started once for the class. The clean-up test stores sends and fetches of
 * different ages, a HAC protocol and a status report, and sets every clean-up age to 1. It first
 * counts what the search finds, then deletes it, expecting only the recent send and fetch to
 * remain. The delete test gives one bank sent files, MT940 statements, a PDF statement and a
 * distributed-signature order, and gives a second bank one send. It runs each notifier's check and
 * delete and expects the first bank's data and directories gone and the second bank's kept.
 */
package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.BankDeleteNotifier;
import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.ProgressMonitorDummy;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.ds.LocalDSUtil;
import de.garvovio.banking.mt940.api.CMBank;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.orders.HVZResponseOrderData;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The transfer clean-up removes what is older than the configured age, and deleting a
 * bank removes its transfer, distributed-signature, statement and PDF statement data.
 */
class CleanUpTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		// Started once before all tests and stopped after them.
		TransferWorkspace.start(dir.toFile());
	}

	@AfterAll
	static void stop() {
		TransferWorkspace.stop();
	}

	/** A sent order with its file under data/sent, as a send records it. */
	private static Send sent(BankSettings bank, String orderNumber, String sent) throws Exception {
		// The send row is created as FINISHED_OK with the given timestamp text. Its file is a
		// small XML document in the bank's send directory, registered under the DATA_SENT prefix
		// and saved on the row.
		Send send = TransferWorkspace.send(bank, "CCT", orderNumber, sent, Send.State.FINISHED_OK);
		File bankDir = SendOrderHandler.getBankDir(bank);
		bankDir.mkdirs();
		// createTempFile picks a new name each time, so several sends of one bank do not overwrite
		// each other's file.
		File file = File.createTempFile("send_", ".xml", bankDir);
		Files.writeString(file.toPath(), "<Document/>");
		send.setFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DATA_SENT, file, file.length(), null, null));
		send.save();
		return send;
	}

	private static Fetch fetched(BankSettings bank, String orderType, String resource, String fetched) throws Exception {
		Fetch f = TransferWorkspace.fetched(bank, orderType, resource);
		// Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss with optional fractions, which
		// Timestamp.toString also produces for the current time; the fetch date is overwritten
		// after creation so it counts as old or recent.
		f.setFetched(Timestamp.valueOf(fetched));
		f.save();
		return f;
	}

	@Test
	void transferCleanUpRemovesWhatIsOlderThanAYear() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Clean Bank");
		// HAC protocols and credit notifications are switched on for this bank before the files
		// below are post-processed.
		CustomerProtocolSettings.byBank(bank).set(true, ProtocolFormat.HAC);
		NotificationSettings settings = NotificationSettings.getForBank(bank);
		settings.setIsActivated(true);
		settings.setFetchCreditNotifications(true);
		settings.save();
		// an old order with its status report
		Send oldSend = sent(bank, "A001", "2024-02-29 17:00:00");
		// The assertion below checks that the notification from the status report refers to this
		// send.
		oldSend.setMsgId("MSG-0103");
		oldSend.setScheme("pain.001.001.03");
		oldSend.save();
		Send newSend = sent(bank, "A002", new Timestamp(System.currentTimeMillis()).toString());
		// the protocol of 2025 and a status report of 2024, both fetched long ago, and a recent download
		Fetch hac = fetched(bank, "HAC", "/de/garvovio/format/iso20022/pain00200103/hac.xml", "2025-03-13 08:00:00");
		FetchScheduler.doPostProcessing(hac, null, null);
		Fetch psr = fetched(bank, settings.getFetchTypeForCreditNotifications(), "/de/garvovio/format/iso20022/pain.002.001.03.xml", "2024-03-02 08:00:00");
		FetchScheduler.doPostProcessing(psr, null, null);
		// The STA fetch is dated now and is not post-processed; it must outlast the clean-up.
		Fetch sta = fetched(bank, "STA", "/de/garvovio/format/swift/mt940/statements.sta", new Timestamp(System.currentTimeMillis()).toString());
		assertEquals(oldSend.getId(), DB.find(Notification.class).where().eq("bank", bank).findOne().getSend().getId());
		File oldFile = WorkspaceFileSystem.getFile(oldSend.getFile());

		DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER, null, bank.getTenant());
		// Every age is set to 1 in the store of the bank's tenant. The old dates, from 2024 and
		// March 2025, are to be removed, while rows dated now are kept.
		for (PreferenceConstants age : new PreferenceConstants[] { PreferenceConstants.CLEAN_SEND_AGE, PreferenceConstants.CLEAN_FETCH_AGE,
				PreferenceConstants.CLEAN_NOTIFICATION_AGE, PreferenceConstants.CLEAN_PROTOCOL_AGE }) {
			store.setValue(age, 1);
		}
		TransferCleanUp cleanUp = new TransferCleanUp();
		cleanUp.findDataToDelete(store);
		// findDataToDelete only counts: one send, one notification and four protocol entries, and
		// the HAC fetch is still present afterwards.
		assertEquals(1, cleanUp.getSendDeleted());
		assertEquals(1, cleanUp.getNotificationDeleted());
		assertEquals(4, cleanUp.getProtocolDeleted());
		assertNotNull(DB.find(Fetch.class, hac.getId()), "the search deletes nothing");
		// doCleanup, with null as its second argument, removes the rows and the old send's file.
		cleanUp.doCleanup(store, null);

		assertNull(DB.find(Send.class, oldSend.getId()));
		assertFalse(oldFile.exists());
		assertNotNull(DB.find(Send.class, newSend.getId()));
		assertEquals(0, Notification.countByBank(bank));
		assertEquals(0, DB.find(HacEntry.class).where().eq("bank", bank).findCount());
		assertNull(DB.find(Fetch.class, hac.getId()));
		assertNull(DB.find(Fetch.class, psr.getId()));
		// The recent STA fetch and send remain while both old fetches are gone, so the date
		// decides, not the kind of data.
		assertNotNull(DB.find(Fetch.class, sta.getId()));
	}

	@Test
	void deletingABankRemovesItsTransferAndSignatureData() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Gone Bank");
		BankUser bankUser = TransferWorkspace.bankUser(bank, "USER1");
		// The other bank below also gets a send, so the deletion can be shown to stay within one
		// bank.
		sent(bank, "A001", "2025-03-12 10:15:00");
		// statements from a fetched MT940 file, and a PDF statement
		CMBank cmBank = CMBank.get(bank);
		cmBank.setStatementFormat(CMBank.StatementFormat.MT940);
		cmBank.setStatementFetchType("STA");
		cmBank.save();
		FetchScheduler.doPostProcessing(TransferWorkspace.fetched(bank, "STA", "/de/garvovio/format/swift/mt940/statements.sta"), null, null);
		// A PDF statement file in the BKA directory, registered with a length of 1.
		WorkspaceFileSystem.BKA_DIRECTORY.mkdirs();
		File pdf = File.createTempFile("bka_", ".pdf", WorkspaceFileSystem.BKA_DIRECTORY);
		CmPdfStatement pdfStatement = new CmPdfStatement();
		pdfStatement.setBank(bank);
		pdfStatement.setType(CmPdfStatement.Type.BKA);
		pdfStatement.setLocalFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.BKA, pdf, 1, null, null));
		DB.save(pdfStatement);
		// Parses the bundled H004 HVZ response and stores its first order as a SIGNED
		// distributed-signature order for the bank user.
		HVZResponseOrderData hvz = new HVZResponseOrderData(ProtocolVersion.getInstance("H004"));
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/ebics/schema/orders/h004-hvz.xml")) {
			EbicsHandler.parse(in, new EbicsRootParser(null, hvz));
		}
		LocalDSUtil.createDsOrder(bank, bankUser.getUser(), hvz.getOrders().get(0), null, null, null, null, DsOrderDetails.Type.SIGNED, true, null);
		BankSettings other = TransferWorkspace.bank("Other Bank");
		sent(other, "B001", "2025-03-12 10:15:00");

		// One notifier per package; the BKA one overrides refresh with an empty body.
		BankDeleteNotifier[] deletes = { new de.garvovio.banking.transfer.api.BankDelete(), new de.garvovio.banking.ds.api.BankDelete(),
				new de.garvovio.banking.mt940.api.BankDelete(), new de.garvovio.banking.mt940.bka.api.BankDelete() {
					@Override
					protected void refresh() {
					}
				} };
		// sent and fetched files; signature history; statements; PDF statements
		assertEquals(2, deletes[0].checkDataToBeDeleted(bank, Locale.ENGLISH).length);
		// The signature notifier is asked about both banks at once and must report a single entry.
		assertEquals(1, deletes[1].checkDataToBeDeleted(new BankSettings[] { bank, other }, Locale.ENGLISH).length);
		assertEquals(1, deletes[2].checkDataToBeDeleted(bank, Locale.ENGLISH).length);
		assertEquals(1, deletes[3].checkDataToBeDeleted(bank, Locale.ENGLISH).length);
		// Each notifier deletes the bank in turn with a dummy progress monitor.
		for (BankDeleteNotifier delete : deletes) {
			delete.deleteBank(bank, ProgressMonitorDummy.getInstance());
		}

		for (BankDeleteNotifier delete : deletes) {
			// After deletion each check is expected to return null for the bank.
			assertNull(delete.checkDataToBeDeleted(bank, Locale.ENGLISH));
		}
		assertFalse(pdf.exists());
		assertFalse(SendOrderHandler.getBankDir(bank).exists());
		assertFalse(FetchDeleteHandler.getBankDir(bank).exists());
		// The other bank keeps its one send and its send directory.
		assertEquals(1, Send.countByBank(other));
		assertTrue(SendOrderHandler.getBankDir(other).isDirectory());
	}
}

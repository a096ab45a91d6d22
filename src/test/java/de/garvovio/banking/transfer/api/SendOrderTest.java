/*
 * Follows an outgoing SEPA payment file through its whole path. SepaSendFileDetector matches the
 * file's debtor account to a bank and transfer type. The record helper stores the file the way an
 * upload would. SendOrderHandler.findByHash finds the order again by the file's MD5 hash. A
 * fetched HAC protocol then finishes the order, and the send report and the ticket are printed. A
 * workspace shared by the class is started once in a temporary directory, and each test creates
 * its own bank. The second test gives the same file to a bank without the account, and detection
 * must find no bank.
 */
package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.sepa.api.SepaSendFileDetector;
import de.garvovio.pdf.BLDocument;
import de.garvovio.util.Currency;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A SEPA payment file is matched to its bank and transfer type, recorded as a sent order,
 * found again by its content, and reported with the bank's protocol.
 */
class SendOrderTest {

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

	/**
	 * Copies a classpath resource to a new file in the test directory, because the detector and
	 * the hash lookup take a File. REPLACE_EXISTING is needed because createTempFile has already
	 * created the empty file, and Files.copy would otherwise throw FileAlreadyExistsException.
	 */
	static File resource(String resource) throws Exception {
		File f = File.createTempFile("order", ".xml", dir.toFile());
		try (InputStream in = SendOrderTest.class.getResourceAsStream(resource)) {
			Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return f;
	}

	/**
	 * Records an uploaded file as the sending program does: an encrypted copy under data/sent with
	 * the MD5 hash of the file, and the order row.
	 */
	static Send record(BankUser bankUser, File file, String orderType, String orderNumber, Timestamp sent) throws Exception {
		BankSettings bank = bankUser.getBank();
		// mkdirs is called because the bank's directory may not exist yet for a bank that was just
		// created.
		File bankDir = SendOrderHandler.getBankDir(bank);
		bankDir.mkdirs();
		File stored = File.createTempFile("send_", "." + orderType, bankDir);
		// Only the stored copy passes through the encrypting stream. The original file stays
		// plain, so the hash and length recorded for the order come from the plain content.
		try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = EncryptData.getInstance().openOutputStream(stored)) {
			in.transferTo(out);
		}
		Send send = new Send();
		send.setBank(bank);
		send.setOrderType(orderType);
		send.setOriginalSendType(orderType);
		send.setOrderNumber(orderNumber);
		send.setSent(sent);
		send.setState(Send.State.SENT);
		// The sender is written as user name, then customer id and default user in parentheses.
		// For example, user u of customer C1 with default user USER01 gives "u (C1/USER01)".
		send.setSender(bankUser.getUser().getName() + " (" + bank.getCustomerId() + "/" + bankUser.getDefaultUser() + ")");
		// The MD5 hash of the plain file is stored here, and findByHash later matches against it.
		send.setFile(WorkspaceFileSystem.createFile(WorkspaceFile.Prefix.DATA_SENT, stored, file.length(), SystemUtils.calculateMD5Hash(file), null));
		send.setOrigFileName(file.getName());
		send.setSize(file.length());
		send.save();
		return send;
	}

	/** What the application's send report adds besides the report itself. */
	static final SendOrderHandler.SendReportPrintHelper HELPER = new SendOrderHandler.SendReportPrintHelper() {
		// Returns null on any exception, so printing the report goes on without a ticket instead
		// of failing.
		public String generateTicket(SendOrderHandler orderHandler, Locale locale) {
			try {
				return Util.getDisplayMessage(orderHandler.getSend(), locale);
			} catch (Exception e) {
				return null;
			}
		}

		// Left empty, together with the null returns below, so the report contains only what
		// printSendReport prints on its own.
		public void printDetails(BLDocument document, Send send) {
		}

		public void printStatusReports(BLDocument document, List<Notification> notifications) {
		}

		public String getOrderName(Send send, Locale locale) {
			return null;
		}

		public String getFormat(Send send) {
			return null;
		}
	};

	@Test
	void sentFileIsRecognisedRecordedAndReported() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Send Bank");
		// HAC is activated for this bank so that the protocol fetched later is processed for it.
		CustomerProtocolSettings.byBank(bank).set(true, ProtocolFormat.HAC);
		BankUser bankUser = TransferWorkspace.bankUser(bank, "USER01");
		Account account = new Account();
		account.setBank(bank);
		account.setIban("DE89370400440532013000");
		account.setCurrency("EUR");
		// This account carries the debtor IBAN of the payment file. Without it detection would
		// fail for this bank, as the second test shows.
		account.setType(Account.Type.HTD);
		account.save();
		File pain = resource("/de/garvovio/format/sepa/roundtrip/pain.001.001.03.xml");

		// the file's debtor account belongs to this bank, its payments are SEPA credit transfers
		Map<BankSettings, String> detected = new SepaSendFileDetector().detect(pain, bankUser.getUser()).getBankTransferTypeMap();
		// Exactly one bank is found, and its transfer type is CCT.
		assertEquals(Map.of(bank, "CCT"), detected);

		// Before the file is recorded, no order matches its hash.
		assertNull(SendOrderHandler.findByHash(pain));
		Send send = record(bankUser, pain, "CCT", "A001", Timestamp.valueOf("2025-03-12 10:15:00"));
		// the same file again is recognised as sent
		SendOrderHandler handler = SendOrderHandler.findByHash(pain);
		assertEquals(send.getId(), handler.getSend().getId());
		// These values stand apart from the protocol's amount of 351.50 checked further down. The
		// two amounts come from different sources.
		handler.storeAmountAndCurrency(new BigDecimal("12.50"), Currency.getInstance("EUR"));
		handler.setState(Send.State.CONFIRMED);
		// Read again so the checks see what the handler actually stored.
		send = DB.find(Send.class, send.getId());
		assertEquals("EUR", send.getCurrency());
		assertEquals(Send.State.CONFIRMED, send.getState());

		// the bank's protocol names the signer and accepts the order
		FetchScheduler.doPostProcessing(TransferWorkspace.fetched(bank, "HAC", "/de/garvovio/format/iso20022/pain00200103/hac.xml"), null, null);
		// A new handler on the reloaded row, because post-processing changed the stored state.
		handler = new SendOrderHandler(DB.find(Send.class, send.getId()));
		assertEquals(Send.State.FINISHED_OK, handler.getSend().getState());
		// parseProtocol gives the order id and the signers. The first signer must be the user who
		// recorded the order.
		DsOrderDetails details = handler.parseProtocol(Locale.ENGLISH);
		assertEquals("A001", details.getOrderId());
		assertEquals("USER01", details.getSigningInfos().get(0).getUserId());
		assertTrue(handler.getTicketFromProtocol(Locale.ENGLISH).contains("Amount 351.50 EUR"));

		// HELPER adds no ticket details, no status reports, no order name and no format. The
		// report text therefore comes only from the send report itself.
		String text = CustomerProtocolTest.text(handler.printSendReport(Locale.ENGLISH, bankUser.getUser(), HELPER));
		assertTrue(text.contains("CCT A001") && text.contains("Send Bank") && text.contains("Amount 351.50 EUR"), text);

		// the order's ticket made from its file, printed on its own
		String ticket = Util.getDisplayMessage(handler.getSend(), Locale.ENGLISH);
		assertTrue(ticket.contains("12.50") && ticket.contains("DE89370400440532013000"), ticket);
		// printPayments is overridden to do nothing, so only the ticket text is printed from the
		// order's data file.
		File report = new DisplayMessagePrinter(bankUser.getUser(), Locale.ENGLISH, bank.getTenant()) {
			@Override
			protected void printPayments(BLDocument document, File imageAndDataFile, boolean pageBreakAfterPayment) {
			}
		}.print(handler.getDataFile(), ticket);
		assertTrue(CustomerProtocolTest.text(report).contains("DE89370400440532013000"));
	}

	@Test
	void fileOfAnUnknownAccountFindsNoBank() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Other Bank");
		BankUser bankUser = TransferWorkspace.bankUser(bank, "USER02");
		File pain = resource("/de/garvovio/format/sepa/roundtrip/pain.001.001.03.xml");
		// No account of this bank carries the file's debtor IBAN, so detection throws instead of
		// returning an empty map.
		assertThrows(SepaSendFileDetector.NoBankFoundException.class, () -> new SepaSendFileDetector().detect(pain, bankUser.getUser()));
	}
}

/*
 * Checks that bank reports become Notification rows linked to the data they concern: pain.002
 * credit, debit and payee-verification status reports, camt.029 cancellation answers, and acmt.014
 * limit reports. Some tests go through FetchScheduler.doPostProcessing with a Fetch. Others call a
 * processing class directly after initializeForImport(bank) and read getNewNotifications. The
 * result is then checked on the linked Send, SignedPayment, PaymentRecipient or Account.
 * Notifications are printed by the print helper, whose override of printOther hands each
 * notification to the handler the test chooses. All tests share one workspace started in a
 * temporary directory, and each test uses its own bank.
 */
package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.NotificationPmtInf;
import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.pdf.PDFException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Status reports (pain.002), cancellation answers (camt.029) and account limit reports
 * (acmt.014) fetched from the bank become notifications linked to the sent orders, and are printed
 * and listed.
 */
class StatusReportTest {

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

	/** Prints notifications with the handler the caller chooses, as the application's printer does. */
	private static File print(List<Notification> notifications, NotificationHandler handler) throws Exception {
		// Each call writes to a new temporary file, so two prints never overwrite each other.
		File pdf = File.createTempFile("notifications", ".pdf", dir.toFile());
		try (OutputStream out = new FileOutputStream(pdf)) {
			NotificationPrinter printer = new NotificationPrinter(out, null, Locale.ENGLISH, false) {
				@Override
				public void printOther(Notification notification) throws PDFException {
					try {
						// The handler decides the page size. createDocumentOrPage gives the
						// document to draw on for that size.
						handler.addToDocument(notification, createDocumentOrPage(handler.getPageSize(notification)));
					} catch (PDFException e) {
						throw e;
					} catch (Exception e) {
						throw new PDFException(e);
					}
				}
			};
			for (Notification n : notifications) {
				printer.print(n);
			}
			// finish runs before the stream is closed, so the PDF is complete when it is read
			// back.
			printer.finish();
		}
		return pdf;
	}

	@Test
	void creditStatusReportIsLinkedToTheSentOrderPrintedAndListed() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Credit Bank");
		// Notifications are activated and credit reports enabled, and both are saved before the
		// fetch. The fetch type used below is read from these same settings.
		NotificationSettings settings = NotificationSettings.getForBank(bank);
		settings.setIsActivated(true);
		settings.setFetchCreditNotifications(true);
		settings.save();
		Send send = TransferWorkspace.send(bank, "CCT", "A010", "2024-02-29 17:00:00", Send.State.FINISHED_OK);
		// These fields are saved before the report is fetched, because the test expects the report
		// to be linked to this order.
		send.setMsgId("MSG-0103");
		send.setScheme("pain.001.001.03");
		send.setAmount(new BigDecimal("12.50"));
		send.setCurrency("EUR");
		send.save();

		// The fetch type comes from the settings rather than a literal, so it follows whatever
		// type they configure.
		Fetch psr = TransferWorkspace.fetched(bank, settings.getFetchTypeForCreditNotifications(), "/de/garvovio/format/iso20022/pain.002.001.03.xml");
		FetchScheduler.doPostProcessing(psr, null, null);
		assertNull(psr.getError());
		// findOne expects exactly one notification for this bank.
		Notification n = DB.find(Notification.class).where().eq("bank", bank).findOne();
		assertEquals(Notification.Type.Pain002Credit, n.getType());
		assertEquals(send.getId(), n.getSend().getId());
		// The report's group status and its count of rejected transactions are copied onto the
		// notification.
		assertEquals("PART", n.getGrpSts());
		assertEquals(1, n.getNbOfRjct());
		assertEquals("PMT-1", NotificationPmtInf.find(n).get(0).getOrgnlPmtInfId());
		NotificationTrx trx = NotificationTrx.find(n).get(0);
		assertEquals("E2E-1", trx.getOrgnlEndToEndId());
		assertEquals("RJCT", trx.getTxSts());
		assertEquals("AC01", trx.getStatusReasonInfo());
		// the same report fetched again is not stored twice
		FetchScheduler.doPostProcessing(TransferWorkspace.fetched(bank, settings.getFetchTypeForCreditNotifications(),
				"/de/garvovio/format/iso20022/pain.002.001.03.xml"), null, null);
		// The second fetch of the same report leaves the count at one.
		assertEquals(1, Notification.countByBank(bank));

		String text = CustomerProtocolTest.text(print(List.of(n), new SEPANotificationPrinter(EncryptData.getInstance(), Locale.ENGLISH)));
		assertTrue(text.contains("E2E-1") && text.contains("AC01"), text);

		// Read again so that the export and the overview see the stored row after processing.
		send = DB.find(Send.class, send.getId());
		ByteArrayOutputStream csv = new ByteArrayOutputStream();
		// The CSV is written into memory. toString decodes it with the platform's default charset.
		new SentTableCsvExport(Locale.ENGLISH).write(csv, List.of(send));
		assertTrue(csv.toString().contains("A010"), csv.toString());
		text = CustomerProtocolTest.text(new SendOverviewPrinter(TransferWorkspace.user("overview"), Locale.ENGLISH, TransferWorkspace.QUIET).print(List.of(send)));
		assertTrue(text.contains("Credit Bank") && text.contains("A010"), text);
	}

	@Test
	void processingsRefuseReportsOfOtherKinds() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Debit Bank");
		// The credit processing must reject a debit report with an IOException and store nothing.
		// The debit processing then accepts the same file.
		SEPACreditNotificationProcessing credit = new SEPACreditNotificationProcessing(TransferWorkspace.QUIET, EncryptData.getInstance(), Locale.ENGLISH);
		// Every processing is bound to a bank with initializeForImport before process is called.
		credit.initializeForImport(bank);
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/sepa/pain.002.001.03-debit.xml")) {
			// assertThrows runs the lambda at once, so the stream is still open while it is read.
			assertThrows(IOException.class, () -> credit.process(in));
		}
		assertEquals(0, Notification.countByBank(bank));
		SEPADebitNotificationProcessing debit = new SEPADebitNotificationProcessing(TransferWorkspace.QUIET, EncryptData.getInstance(), Locale.ENGLISH);
		debit.initializeForImport(bank);
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/sepa/pain.002.001.03-debit.xml")) {
			debit.process(in);
		}
		// Exactly one new notification comes from the debit report.
		assertEquals(1, debit.getNewNotifications().size());
		assertEquals(Notification.Type.Pain002Debit, debit.getNewNotifications().get(0).getType());
	}

	@Test
	void payeeVerificationReportGivesTheRecipientTheNameAtTheBank() throws Exception {
		BankSettings bank = TransferWorkspace.bank("VOP Bank");
		PaymentRecipient recipient = new PaymentRecipient();
		recipient.setTenant(bank.getTenant());
		recipient.setPaymentType(PaymentType.SEPA);
		recipient.setDisplayName("Max");
		recipient.setName("Max Muster");
		recipient.setAccountNumber("DE02100100100006820101");
		// The recipient is saved with its IBAN before the report is processed, so the report can
		// write its result and the name at the bank into this row.
		recipient.save(TransferWorkspace.user("vop"), false);

		VOPNotificationProcessing vop = new VOPNotificationProcessing(TransferWorkspace.QUIET, EncryptData.getInstance(), Locale.ENGLISH);
		vop.initializeForImport(bank);
		try (InputStream in = getClass().getResourceAsStream("vop.pain.002.001.10.xml")) {
			vop.process(in);
		}
		assertEquals(Notification.Type.Pain002Vop, vop.getNewNotifications().get(0).getType());
		// Read again because the processing updated the stored recipient and not this object.
		recipient = DB.find(PaymentRecipient.class, recipient.getId());
		assertEquals("RVMC", recipient.getVopResult());
		assertEquals("Max Mustermann", recipient.getVopName());
		// a status report that is no payee verification is refused
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/iso20022/pain.002.001.03.xml")) {
			// The plain credit report is refused by the payee-verification processing with an
			// IOException.
			assertThrows(IOException.class, () -> vop.process(in));
		}
	}

	@Test
	void cancellationAnswerMarksTheRecalledPayment() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Recall Bank");
		Send send = TransferWorkspace.send(bank, "CCT", "A020", "2024-03-04 09:00:00", Send.State.FINISHED_OK);
		// The recall order is a second order, and it is set as the payment's callback below.
		Send recall = TransferWorkspace.send(bank, "C55", "A021", "2024-03-05 09:00:00", Send.State.FINISHED_OK);
		SignedPayment payment = new SignedPayment();
		payment.setSend(send);
		payment.setEndToEndId("E2E-2");
		payment.setReference("E2E-2");
		// The callback points the payment at its recall order, while the send field keeps the
		// original order.
		payment.setCallback(recall);
		DB.save(payment);

		Camt029Processing processing = new Camt029Processing(TransferWorkspace.QUIET, EncryptData.getInstance(), Locale.ENGLISH);
		processing.initializeForImport(bank);
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/camt029/camt.029.001.06.xml")) {
			processing.process(in);
		}
		Notification n = processing.getNewNotifications().get(0);
		assertEquals(Notification.Type.Camt029, n.getType());
		assertEquals(send.getId(), n.getSend().getId());
		// Refreshed because the processing changed the stored payment.
		DB.refresh(payment);
		assertEquals("RJCR", payment.getCancellationStatus());
		// The cancellation status is also written onto the original order, not only onto the
		// payment.
		assertEquals("RJCR", DB.find(Send.class, send.getId()).getCancellationStatus());

		String text = CustomerProtocolTest.text(print(List.of(n), new Camt029Printer(EncryptData.getInstance(), Locale.ENGLISH)));
		assertTrue(text.contains("E2E-2"), text);
	}

	@Test
	void cancellationAnswerLinksAPaymentFoundByEndToEndIdOnlyOnce() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Recall Once Bank");
		Send send = TransferWorkspace.send(bank, "CCT", "A030", "2024-03-04 09:00:00", Send.State.FINISHED_OK);
		SignedPayment payment = new SignedPayment();
		payment.setSend(send);
		// The payment carries a payment information id as well as the end-to-end id, so more than
		// one key could lead to it.
		payment.setPmtInfId("MSG1-1");
		payment.setEndToEndId("E2E-2");
		payment.setReference("E2E-2");
		payment.setCallback(TransferWorkspace.send(bank, "C55", "A031", "2024-03-05 09:00:00", Send.State.FINISHED_OK));
		DB.save(payment);

		Camt029Processing processing = new Camt029Processing(TransferWorkspace.QUIET, EncryptData.getInstance(), Locale.ENGLISH);
		processing.initializeForImport(bank);
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/camt029/camt.029.001.06.xml")) {
			processing.process(in);
		}
		// Even so, the answer must yield a single transaction for the payment.
		assertEquals(1, NotificationTrx.find(processing.getNewNotifications().get(0)).size());
	}

	@Test
	void accountLimitReportUpdatesTheAccount() throws Exception {
		BankSettings bank = TransferWorkspace.bank("Limit Bank");
		// The account with this IBAN must exist before the report is fetched, because the report
		// updates an existing account.
		Account account = new Account();
		account.setBank(bank);
		account.setIban("DE89370400440532013000");
		account.setCurrency("EUR");
		account.setType(Account.Type.HTD);
		account.save();
		Fetch b14 = TransferWorkspace.fetched(bank, "B14", "/de/garvovio/format/iso20022/acmt.014.001.02.xml");
		FetchScheduler.doPostProcessing(b14, null, null);
		assertNull(b14.getError());
		account = DB.find(Account.class, account.getId());
		// compareTo ignores scale, and the limit arrives as CONFIRMED.
		assertEquals(0, new BigDecimal("5000").compareTo(account.getIpLimit()));
		assertEquals(Account.LimitState.CONFIRMED, account.getIpLimitState());
	}
}

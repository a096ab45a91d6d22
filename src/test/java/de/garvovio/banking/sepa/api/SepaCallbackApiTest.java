/*
 * Builds a credit transfer order through SepaApi, copies its file into the sent directory and
 * records it as a Send. One signed payment is stored per parsed payment, carrying logical file,
 * payment number and end-to-end id. The recall then runs in order: permission and double-recall
 * checks, getPaymentsMap to find the selected payment in the sent file, the originator BIC check,
 * and createBankOrders to write a camt.055 recall. Once the recall is noted on the payment,
 * checkForDoubleCallback returns a refusal text that contains the recall send's number.
 */
package de.garvovio.banking.sepa.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.banking.payments.PaymentWorkspace.Order;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPACallbackGenerator.CallbackReasonCode;
import de.garvovio.format.sepa.SEPALogicalFile;
import de.garvovio.format.sepa.SEPAPaymentData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A camt.055 recall for sent payments, refused for a payment already recalled.
 */
class SepaCallbackApiTest {

	@TempDir
	Path dir;

	@Test
	void recallOfASentPayment() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			ws.bankUser.setOrderNumber("B001");
			ws.bankUser.save();
			// a credit transfer order sent to the bank, its payments stored as signed payments
			Map<Order, List<OpenPayment>> orders = SepaApi.createBankOrders(ws.bankUser, PmtType.SEPA_TRANSFER, SepaApi.CCT,
					SepaApiTest.openPayments(ws, PmtType.SEPA_TRANSFER, GeneralSEPAExtractor.getPaymentsFromCCT(
							PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml"))).iterator(),
					PaymentWorkspace.ORDERS, Locale.GERMAN);
			// mkdirs creates the sent directory if it is missing; Files.copy fails when the
			// target's parent does not exist.
			File sent = new File(WorkspaceFileSystem.SENT_DIR, "order.CCT");
			sent.getParentFile().mkdirs();
			Files.copy(orders.keySet().iterator().next().file.toPath(), sent.toPath());
			Send send = ws.send(SepaApi.CCT, "A001", sent);
			// Each signed payment takes its logical file number, payment number and end-to-end id
			// from the written file, so it can be matched against the sent file later.
			for (SEPAPaymentData p : SepaApi.getPaymentData(false, new ByteArrayInputStream(PaymentWorkspace.read(sent)))) {
				SignedPayment sp = new SignedPayment();
				sp.setSend(send);
				sp.setAccount(ws.account);
				sp.setPmtType(PmtType.SEPA_TRANSFER);
				sp.setLogicalFile(p.getLogicalFileNumber());
				sp.setPaymentNumber(p.getPaymentNumber());
				sp.setReference(p.getEndToEndId());
				sp.setRecipient(p.getRecipient());
				sp.setAmount(p.getAmount());
				sp.setAmountCurrency("EUR");
				sp.setPurpose(p.getPurpose());
				sp.save();
			}
			// Only the payment with end-to-end id E2E-2 is selected for recall; findFirst().get()
			// throws if none matches.
			List<SignedPayment> second = List.of(SignedPayment.findBySend(send).stream()
					.filter(sp -> "E2E-2".equals(sp.getReference())).findFirst().get());

			// The checks pass by returning null. A non-null result is a message text, as the
			// refusal at the end shows.
			assertTrue(SepaCallbackApi.isCallbackAllowed(false, send));
			assertNull(SepaCallbackApi.checkSepaCallbackPermission(ws.user, send, Locale.GERMAN));
			assertNull(SepaCallbackApi.checkForDoubleCallback(send, second, Locale.GERMAN));
			// Maps logical files of the sent order to the parsed payments that match the selected
			// signed payment; the test takes the first logical file.
			Map<SEPALogicalFile, List<SEPAPaymentData>> map = SepaCallbackApi.getPaymentsMap(WorkspaceFileSystem.getFile(send.getFile()),
					true, EncryptData.getInstance(), second, PaymentWorkspace.QUIET);
			SEPALogicalFile logicalFile = map.keySet().iterator().next();
			assertNull(SepaCallbackApi.checkForOriginatorBic(logicalFile, Locale.GERMAN));
			// DUPL is the reason code, and the free text goes with it into the recall order.
			List<Order> recalls = SepaCallbackApi.createBankOrders(ws.bankUser, PaymentWorkspace.ORDERS, CallbackReasonCode.DUPL, "doppelt",
					logicalFile, map.get(logicalFile));

			Order recall = recalls.get(0);
			assertEquals(PmtType.C55_CALLBACK, recall.getPmtType());
			assertEquals(recall.file.length(), recall.getOrderFileSize());
			String xml = new String(PaymentWorkspace.read(recall.file), StandardCharsets.UTF_8);
			assertTrue(xml.contains("camt.055"), xml);
			// Only the selected payment is named in the recall: E2E-2 appears and E2E-1 does not.
			assertTrue(xml.contains("<OrgnlEndToEndId>E2E-2</OrgnlEndToEndId>"), xml);
			assertTrue(!xml.contains("E2E-1"), xml);

			// once sent, the recall is noted on the payment: a second recall is refused
			Send recallSend = ws.send(recall.getOrderType(), "A002", recall.file);
			// Linking the recall send to the payment and saving it is what makes the next check
			// refuse.
			second.get(0).setCallback(recallSend);
			second.get(0).save();
			// The payments are reloaded by send, so the check sees the saved callback rather than
			// only the in-memory object.
			String refusal = SepaCallbackApi.checkForDoubleCallback(send, SignedPayment.findBySend(send).stream()
					.filter(sp -> "E2E-2".equals(sp.getReference())).toList(), Locale.GERMAN);
			assertTrue(refusal != null && refusal.contains("A002"), refusal);
		}
	}
}

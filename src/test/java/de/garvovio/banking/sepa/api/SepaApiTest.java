/*
 * Turns parsed pain.001 and pain.008 payments into open payments and passes them to
 * SepaApi.createBankOrders, which groups them into order files under the workspace order
 * directory. openPayments writes each payment as its own pain file, stores it on an open payment
 * and parses it back, so orders are built from the stored data. Each test reads the order file
 * back with SepaApi.getPaymentData. It then checks counts, logical files, message id prefixes and
 * payment types, and runs SepaApi's file checks. SepaCallbackApiTest reuses openPayments for its
 * own order.
 */
package de.garvovio.banking.sepa.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.banking.payments.PaymentWorkspace.Order;
import de.garvovio.banking.payments.PaymentWorkspace.Payment;
import de.garvovio.banking.payments.api.BankOrderPayment;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.SEPAPaymentData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Open payments of a bank user become SEPA order files.
 */
class SepaApiTest {

	@TempDir
	Path dir;

	/** Open payments as the forms store them, one payment's pain file each. */
	static List<BankOrderPayment<SEPAPaymentData>> openPayments(PaymentWorkspace ws, PmtType pmtType, List<SEPAPaymentData> data)
			throws Exception {
		// Credits are written with the default credit version and read back with the CCT parser;
		// debits use the debit version and parser.
		List<BankOrderPayment<SEPAPaymentData>> payments = new ArrayList<>();
		for (SEPAPaymentData p : data) {
			byte[] file = PaymentWorkspace.bytes(out -> GeneralSEPAWriter.write(
					p.isCredit() ? GeneralSEPAWriter.DEFAULT_CREDIT_VERSION : GeneralSEPAWriter.DEFAULT_DEBIT_VERSION, p, out));
			// toPlainString never uses exponent notation, so an amount such as 1E+2 is passed as
			// 100.
			OpenPayment op = ws.openPayment(pmtType, p.isCredit(), p.getRecipient(), p.getAmount().toPlainString(), p.getExecutionDate(), file);
			SEPAPaymentData stored = p.isCredit() ? GeneralSEPAExtractor.getPaymentFromCCT(new ByteArrayInputStream(op.getPaymentData()))
					: GeneralSEPAExtractor.getDebitPayment(new ByteArrayInputStream(op.getPaymentData()));
			// Each entry pairs the open payment with its reparsed data. The iterator over this
			// list is what createBankOrders consumes.
			payments.add(new Payment<>(op, stored));
		}
		return payments;
	}

	@Test
	void creditTransfersBecomeOneOrderFile() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// The order number is set and saved before any order is built, since the message ids
			// checked below follow from it.
			ws.bankUser.setOrderNumber("B001");
			ws.bankUser.save();
			List<BankOrderPayment<SEPAPaymentData>> payments = openPayments(ws, PmtType.SEPA_TRANSFER,
					GeneralSEPAExtractor.getPaymentsFromCCT(PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml")));

			// The three credit transfers form one order, and the map value lists the open payments
			// placed in it.
			Map<Order, List<OpenPayment>> orders = SepaApi.createBankOrders(ws.bankUser, PmtType.SEPA_TRANSFER, SepaApi.CCT,
					payments.iterator(), PaymentWorkspace.ORDERS, Locale.GERMAN);

			assertEquals(1, orders.size());
			Order order = orders.keySet().iterator().next();
			assertEquals(3, order.getCountPayments());
			assertEquals(3, orders.get(order).size());
			// Order files land in payments/orders/ followed by the bank's unique key, inside the
			// workspace directory, with the order type as file extension.
			assertEquals(new File(dir.toFile(), "payments/orders/" + ws.bank.getUniqueKey()), order.file.getParentFile());
			assertTrue(order.file.getName().endsWith(".CCT"));
			byte[] xml = PaymentWorkspace.read(order.file);
			// The size recorded on the order must equal the length of the file on disk.
			assertEquals(order.getOrderFileSize(), order.file.length());
			List<SEPAPaymentData> written = SepaApi.getPaymentData(false, new ByteArrayInputStream(xml));
			assertEquals(3, written.size());
			// two execution dates: two logical files; message id 'B' (28), the user's first number, a time stamp
			assertEquals(2, written.get(2).getLogicalFileNumber());
			// Pattern: the six-digit prefix, one space, then date and time as yyyy-MM-dd HH:mm:ss.
			assertTrue(written.get(0).getMessageId().matches("280001 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"), written.get(0).getMessageId());
			// Three checks on the written order must all pass: general, payment-type-specific, and
			// byte-order mark. The test fails if any of them throws.
			SepaApi.doGeneralFileCheck(written, Locale.GERMAN);
			SepaApi.doExtendedFileCheck(written, PmtType.SEPA_TRANSFER, Locale.GERMAN);
			SepaApi.checkForBOM(new ByteArrayInputStream(xml), Locale.GERMAN);
		}
	}

	@Test
	void aPaymentWithoutServiceLevelFromAGermanBankGetsTheForeignPaymentVersion() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			SEPAPaymentData payment = GeneralSEPAExtractor.getPaymentsFromCCT(
					PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml")).get(0);
			payment.setServiceLevel(null);
			// With the service level removed and the workspace's German bank, the version chosen
			// is ISO pain.001.001.09.
			assertEquals(GeneralSEPAWriter.Version.Iso00100109, SepaApi.getSEPAVersionForPayment(payment, ws.bank));
		}
	}

	/**
	 * Parses an order file back; debit is true for direct debit files and false for credit
	 * transfers.
	 */
	private static List<SEPAPaymentData> written(Order order, boolean debit) throws Exception {
		return SepaApi.getPaymentData(debit, new ByteArrayInputStream(PaymentWorkspace.read(order.file)));
	}

	@Test
	void aUserWithoutOrderNumberAndLicenceGetsMessageIdsWithPrefixA() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			Map<Order, List<OpenPayment>> orders = SepaApi.createBankOrders(ws.bankUser, PmtType.SEPA_TRANSFER, SepaApi.CCT,
					openPayments(ws, PmtType.SEPA_TRANSFER, GeneralSEPAExtractor.getPaymentsFromCCT(
							PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml"))).iterator(),
					PaymentWorkspace.ORDERS, Locale.GERMAN);
			String id = written(orders.keySet().iterator().next(), false).get(0).getMessageId();
			assertTrue(id.startsWith("270001 "), id);
		}
	}

	@Test
	void directDebitsInstantAndUrgentOrders() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			ws.bankUser.setOrderNumber("B001");
			ws.bankUser.save();
			// The limit of two urgent payments per file goes on the bank's payment properties
			// before any order is built.
			PaymentProperties properties = PaymentProperties.findForBank(ws.bank);
			properties.setSepaMaxUrgentPaymentsPerFile(2);
			properties.save();

			// direct debits CORE and B2B
			for (String debitType : new String[] { "CORE", "B2B" }) {
				// The debit file is parsed again for each type, and every payment gets that type
				// before the open payments are stored.
				List<SEPAPaymentData> debits = GeneralSEPAExtractor.getDebitPayments(PaymentWorkspace.resource("/de/garvovio/format/ticket/cdd.pain.008.001.08.xml"));
				debits.forEach(d -> d.setDebitType(debitType));
				// CORE maps to the core direct debit type with order type CDD, and B2B to the B2B
				// type with CDB.
				PmtType pmtType = debitType.equals("CORE") ? PmtType.SEPA_CORE_DIRECT_DEBIT : PmtType.SEPA_B2B_DIRECT_DEBIT;
				String orderType = debitType.equals("CORE") ? SepaApi.CDD : SepaApi.CDB;
				Map<Order, List<OpenPayment>> orders = SepaApi.createBankOrders(ws.bankUser, pmtType, orderType,
						openPayments(ws, pmtType, debits).iterator(), PaymentWorkspace.ORDERS, Locale.GERMAN);
				Order order = orders.keySet().iterator().next();
				assertTrue(order.file.getName().endsWith("." + orderType));
				List<SEPAPaymentData> written = written(order, true);
				// The debit resource holds two payments, and the second must keep its debit type
				// and mandate id through the order file.
				assertEquals(2, written.size());
				assertEquals(debitType, written.get(1).getDebitType());
				assertEquals("M-2", written.get(1).getMandateId());
				SepaApi.checkForInvalidCreditorIds(written, Locale.GERMAN);
				SepaApi.doExtendedFileCheck(written, pmtType, Locale.GERMAN);
			}

			// instant credit transfers
			List<SEPAPaymentData> credits = GeneralSEPAExtractor.getPaymentsFromCCT(PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml"));
			// INST as local instrument makes the credits instant payments, sent as order type CIP.
			// The prefix ends in 3 because the CORE and B2B orders for this user took 1 and 2.
			credits.forEach(c -> c.setLocalInstrument("INST"));
			Map<Order, List<OpenPayment>> orders = SepaApi.createBankOrders(ws.bankUser, PmtType.SEPA_INSTANT_TRANSFER, SepaApi.CIP,
					openPayments(ws, PmtType.SEPA_INSTANT_TRANSFER, credits).iterator(), PaymentWorkspace.ORDERS, Locale.GERMAN);
			List<SEPAPaymentData> written = written(orders.keySet().iterator().next(), false);
			assertEquals(3, written.size());
			assertTrue(written.stream().allMatch(SEPAPaymentData::isInstantPayment));
			assertTrue(written.get(0).getMessageId().startsWith("280003 "));

			// urgent credit transfers: at most two a file, each file its own message id
			credits = GeneralSEPAExtractor.getPaymentsFromCCT(PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml"));
			credits.forEach(c -> c.setServiceLevel("URGP"));
			// The third payment gets the first one's execution date, so dates no longer split the
			// payments and only the limit does: three payments with a limit of two give two files.
			credits.get(2).setExecutionDate(credits.get(0).getExecutionDate());
			orders = SepaApi.createBankOrders(ws.bankUser, PmtType.SEPA_URGENT_TRANSFER, SepaApi.CCU,
					openPayments(ws, PmtType.SEPA_URGENT_TRANSFER, credits).iterator(), PaymentWorkspace.ORDERS, Locale.GERMAN);
			assertEquals(2, orders.size());
			List<String> ids = new ArrayList<>();
			for (Order order : orders.keySet()) {
				written = written(order, false);
				assertEquals(order.getCountPayments(), written.size());
				assertTrue(written.stream().allMatch(SEPAPaymentData::isUrgentPayment));
				SepaApi.doGeneralFileCheck(written, Locale.GERMAN);
				ids.add(written.get(0).getMessageId());
			}
			// Sorting puts the two ids in a fixed order: the first starts with 280004 and ends in
			// -1, the second ends in -2.
			ids.sort(null);
			assertTrue(ids.get(0).startsWith("280004 ") && ids.get(0).endsWith("-1"), ids.get(0));
			assertTrue(ids.get(1).endsWith("-2"), ids.get(1));
		}
	}
}

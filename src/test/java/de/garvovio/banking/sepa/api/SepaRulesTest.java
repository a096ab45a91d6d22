/*
 * Checks SepaApi's SEPA rules against payments read from the bundled pain.001 and pain.008 test
 * files. Each check passes on the unchanged data. Once a single payment is altered, it throws a
 * KnownFormatException, and for most checks the message quotes the changed value. The tests also
 * pin the message ids derived from a bank user's order number and the id an installed
 * SepaApi.messageIdGenerator writes into an order. They also show that saving a recipient through
 * SepaRecipientData applies a purpose change at once but keeps an IBAN change as a proposal. Every
 * test opens a PaymentWorkspace on its own temporary directory, closed by try-with-resources.
 */
package de.garvovio.banking.sepa.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.KnownFormatException;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.HistoryLog;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.banking.payments.PaymentWorkspace.Order;
import de.garvovio.banking.sepa.PreferenceConstants;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.util.Currency;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SEPA file checks reporting a payment that breaks them, message ids, four eyes for
 * recipient changes.
 */
class SepaRulesTest {

	/**
	 * An instance field, so JUnit gives each test method a new directory for its workspace.
	 */
	@TempDir
	Path dir;

	/**
	 * The pain.001 resource is parsed on each call, so the urgent case below starts from a list
	 * the earlier edits never touched; at least three payments are needed, as indexes 0 to 2 are
	 * changed.
	 */
	private static List<SEPAPaymentData> credits() throws Exception {
		return GeneralSEPAExtractor.getPaymentsFromCCT(PaymentWorkspace.resource("/de/garvovio/format/ticket/cct.pain.001.001.09.xml"));
	}

	/**
	 * Runs a check that must fail and returns the exception's message; the test fails if nothing
	 * is thrown or the exception is not a KnownFormatException.
	 */
	private static String refusal(org.junit.jupiter.api.function.Executable check) {
		return assertThrows(KnownFormatException.class, check).getMessage();
	}

	@Test
	void fileChecksReportTheBreakingPayment() throws Exception {
		// ws is never referenced by name here; try-with-resources closes the workspace even when
		// an assertion fails.
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			List<SEPAPaymentData> credits = credits();
			// Both checks must pass on the file as read, so each refusal below follows from the
			// edit made just before it.
			SepaApi.doGeneralFileCheck(credits, Locale.GERMAN);
			SepaApi.doExtendedFileCheck(credits, PmtType.SEPA_TRANSFER, Locale.GERMAN);

			// Edits pile up on the same list: the currency check below still sees the '#' name and
			// the zero amount, yet its message must contain USD.
			credits.get(1).setRecipient("Max Mustermann #2");
			String message = refusal(() -> SepaApi.doExtendedFileCheck(credits, PmtType.SEPA_TRANSFER, Locale.GERMAN));
			assertTrue(message.contains("Max Mustermann #2") && message.contains("#") && !message.contains("!"), message);
			// Only the presence of the character 0 in the refusal is asserted, not a full wording.
			credits.get(2).setAmount(BigDecimal.ZERO);
			assertTrue(refusal(() -> SepaApi.doGeneralFileCheck(credits, Locale.GERMAN)).contains("0"));
			credits.get(0).setCurrency(Currency.getInstance("USD"));
			assertTrue(refusal(() -> SepaApi.checkForNonEurCurrencies(credits, Locale.GERMAN)).contains("USD"));
			// The refusal must contain the two letters TR that begin the new IBAN.
			credits.get(0).setRecipientIban("TR330006100519786457841326");
			assertTrue(refusal(() -> SepaApi.checkForNonSepaCountries(credits, Locale.GERMAN)).contains("TR"));
			// For this check only a thrown exception with a non-null message is asserted; the
			// input is an in-memory stream of the four bytes shown.
			assertTrue(refusal(() -> SepaApi.checkForBOM(new ByteArrayInputStream(new byte[] { (byte) 0xef, (byte) 0xbb, (byte) 0xbf, '<' }),
					Locale.GERMAN)) != null);

			// urgent payments need both BICs unless IBAN only is allowed
			List<SEPAPaymentData> urgent = credits();
			// URGP is set on every payment; with the preference as it is at first, the general
			// check still passes.
			urgent.forEach(p -> p.setServiceLevel("URGP"));
			SepaApi.doGeneralFileCheck(urgent, Locale.GERMAN);
			// After the preference is stored as false, the refusal must consist of exactly three
			// newline-separated lines.
			new DatabasePreferenceStore(Preference.ApplicationId.SEPA, null).setValue(PreferenceConstants.URGENT_PAYMENT_ALLOWS_IBAN_ONLY, false);
			assertEquals(3, refusal(() -> SepaApi.doGeneralFileCheck(urgent, Locale.GERMAN)).split("\n").length);

			// Direct debits come from the bundled pain.008 file; their creditor ids must pass
			// before one of them is replaced.
			List<SEPAPaymentData> debits = GeneralSEPAExtractor.getDebitPayments(PaymentWorkspace.resource("/de/garvovio/format/ticket/cdd.pain.008.001.08.xml"));
			SepaApi.checkForInvalidCreditorIds(debits, Locale.GERMAN);
			// The replaced creditor id must be quoted in the refusal.
			debits.get(1).setCreditorId("DE00ZZZ09999999999");
			assertTrue(refusal(() -> SepaApi.checkForInvalidCreditorIds(debits, Locale.GERMAN)).contains("DE00ZZZ09999999999"));
		}
	}

	@Test
	void messageIds() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// With the timestamp switched off, the ids below can be compared with fixed strings
			// that depend only on the order number.
			new DatabasePreferenceStore(Preference.ApplicationId.SEPA, ws.user).setValue(PreferenceConstants.ADD_TIMESTAMP_TO_MSGID, false);
			ws.bankUser.setOrderNumber("Z00A");
			// Each order number maps to one fixed six-character id; the two pairs shown are pinned
			// as examples.
			assertEquals("520001", SepaApi.getMessageId(ws.bankUser));
			ws.bankUser.setOrderNumber("A001");
			assertEquals("270002", SepaApi.getMessageId(ws.bankUser));
			// an installed generator names every order
			SepaApi.messageIdGenerator = (bankUser, orderType) -> "MSG-" + orderType;
			try {
				// Orders are built from open payments made for the same credit transfers; the
				// first order's file is parsed back, and its first payment must carry MSG- plus
				// the order type, here MSG-CCT.
				Map<Order, List<OpenPayment>> orders = SepaApi.createBankOrders(ws.bankUser, PmtType.SEPA_TRANSFER, SepaApi.CCT,
						SepaApiTest.openPayments(ws, PmtType.SEPA_TRANSFER, credits()).iterator(), PaymentWorkspace.ORDERS, Locale.GERMAN);
				List<SEPAPaymentData> written = SepaApi.getPaymentData(false,
						new ByteArrayInputStream(PaymentWorkspace.read(orders.keySet().iterator().next().file)));
				assertEquals("MSG-CCT", written.get(0).getMessageId());
			} finally {
				// messageIdGenerator is static, so it is reset even on failure; otherwise later
				// tests would still get MSG- ids.
				SepaApi.messageIdGenerator = null;
			}
		}
	}

	@Test
	void recipientChangesNeedFourEyes() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// A SEPA recipient of the first tenant, saved through the SepaRecipientData wrapper by
			// ws.user.
			PaymentRecipient r = new PaymentRecipient();
			r.setPaymentType(PaymentType.SEPA);
			r.setTenant(Tenant.getAllTenants().get(0));
			r.setDisplayName("Erika");
			r.setName("Erika Mustermann");
			r.setAccountNumber("DE02100100109307118603");
			SepaRecipientData recipient = new SepaRecipientData();
			recipient.setPaymentRecipient(r);
			recipient.save(ws.user, true);
			// a new recipient waits for a second person
			assertEquals(HistoryLog.Version.PROPOSAL, r.getVersion());
			// Confirming with the recipient's id and business id turns the proposal into the
			// CURRENT version.
			r.confirm(ws.user, r.getId(), r.getBusinessId());
			assertEquals(HistoryLog.Version.CURRENT, DB.find(PaymentRecipient.class, r.getId()).getVersion());

			// the purpose is changed at once, the IBAN only as a proposal
			recipient.setPaymentRecipient(DB.find(PaymentRecipient.class, r.getId()));
			// The wrapper is given the freshly found confirmed row before each edit, so each save
			// starts from what is stored.
			recipient.setPurpose("Miete");
			recipient.save(ws.user, true);
			assertEquals("Miete", DB.find(PaymentRecipient.class, r.getId()).getPurpose());
			recipient.setPaymentRecipient(DB.find(PaymentRecipient.class, r.getId()));
			recipient.setAccountNumber("DE02300209000106531065");
			recipient.save(ws.user, true);
			// The stored current row keeps the old IBAN after the second save.
			assertEquals("DE02100100109307118603", DB.find(PaymentRecipient.class, r.getId()).getAccountNumber());
			// Exactly one PROPOSAL row carries the new IBAN and refers to the original row through
			// its businessId.
			assertEquals(1, DB.find(PaymentRecipient.class).where().eq("businessId", r.getId())
					.eq("version", HistoryLog.Version.PROPOSAL).eq("accountNumber", "DE02300209000106531065").findCount());
		}
	}
}

/*
 * Tests how open payments become bank orders, through a test factory whose dates are fixed to the
 * year 2030. The first test builds eight payments, checks which ones are inactive, too early, too
 * late or in need of a correction, and then groups the due ones into orders, jointly and then one
 * by one. The second test calls the order's limit check against a general limit, an account limit
 * and an administrator overwrite. The third test draws bounded file numbers of two kinds. Each
 * test opens its own PaymentWorkspace in a fresh temporary directory and shuts the database down
 * when it ends.
 */
package de.garvovio.banking.payments.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.ApOverwrite;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.banking.payments.PaymentWorkspace.Order;
import de.garvovio.banking.payments.PaymentWorkspace.Payment;
import de.garvovio.banking.payments.core.PreferenceConstants;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules open payments pass on their way into bank orders: active banks, execution
 * dates, grouping into orders, amount limits, file numbers.
 */
class BankOrderRulesTest {

	/**
	 * JUnit creates a new empty directory for each test, so every workspace starts with an empty
	 * database.
	 */
	@TempDir
	Path dir;

	/** A caller's factory: orders are due in 2030, weekends need a correction. */
	static class Factory extends AbstractBankOrderFactory<Order, Object> {

		/**
		 * Anything after 2030-12-31 counts as exceeded; 2031-01-02 is, 2030-12-31 is not.
		 */
		protected boolean isExceededPaymentExecutionDate(BankOrderPayment<Object> payment, PaymentProperties properties) {
			return payment.getOpenPayment().getExecutionDate().after(Date.valueOf("2030-12-31"));
		}

		protected boolean isTooEarlyPaymentExecutionDate(BankOrderPayment<Object> payment, PaymentProperties properties) {
			// Anything before 2030-01-01 is too early; 2029-12-31 is.
			return payment.getOpenPayment().getExecutionDate().before(Date.valueOf("2030-01-01"));
		}

		protected String getCorrectionMessage(BankOrderPayment<Object> payment, PaymentProperties properties) {
			// DayOfWeek values run from 1 (Monday) to 7 (Sunday), so above 5 means a weekend;
			// 2030-06-01 is a Saturday (6) and gets "weekend", while 2030-06-03 is a Monday (1)
			// and gets null.
			return payment.getOpenPayment().getExecutionDate().toLocalDateTime().getDayOfWeek().getValue() > 5 ? "weekend" : null;
		}

		protected Map<Order, List<OpenPayment>> createBankOrder(BankUser bankUser, PmtType pmtType, String transferOrder,
				List<BankOrderPayment<Object>> orderPayments) {
			Map<Order, List<OpenPayment>> order = new HashMap<>();
			// One order per call holding every payment passed in, with no file and size 0, so the
			// number of orders shows only how often the base class calls this method.
			order.put(new Order(bankUser.getBank(), pmtType, transferOrder, null, 0), orderPayments.stream().map(BankOrderPayment::getOpenPayment).toList());
			return order;
		}

		/**
		 * The progress callbacks do nothing, and isCancelled always returns false, so a run is
		 * never stopped.
		 */
		protected void newTask(String taskTitle, int workload) {
		}

		protected void reportProgress(int moreWork) {
		}

		protected void reportFinished() {
		}

		protected boolean isCancelled() {
			return false;
		}
	}

	private static Payment<Object> payment(PaymentWorkspace ws, PmtType type, String recipient, String date) {
		// A stored credit payment of 10.00 EUR with no payment data; a null date leaves the
		// execution date unset.
		return new Payment<>(ws.openPayment(type, true, recipient, "10.00", date == null ? null : Date.valueOf(date), null), null);
	}

	/** Order type of each order with its recipients. */
	private static Map<String, List<String>> orders(Map<Order, List<OpenPayment>> orders) {
		// A TreeMap keeps the keys sorted, so the result does not depend on the HashMap order of
		// the orders.
		Map<String, List<String>> result = new TreeMap<>();
		for (Map.Entry<Order, List<OpenPayment>> e : orders.entrySet()) {
			// Copies into a mutable list because stream toList is unmodifiable and sort would
			// throw.
			List<String> recipients = new ArrayList<>(e.getValue().stream().map(OpenPayment::getRecipient).toList());
			recipients.sort(null);
			// The key holds type, payment type and sorted recipients, for example "CIP
			// SEPA_INSTANT_TRANSFER [instant]", so two orders of the same type still get distinct
			// keys.
			result.put(e.getKey().getOrderType() + " " + e.getKey().getPmtType() + " " + recipients, recipients);
		}
		return result;
	}

	@Test
	void datesAndGroupingIntoOrders() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// A second bank on the same tenant where the user has no bank user; the payment moved
			// there is the one counted as inactive.
			BankSettings other = new BankSettings();
			other.setTenant(ws.bank.getTenant());
			other.setDisplayName("Other");
			other.setProtocolVersion("H004");
			other.save();
			Payment<Object> inactive = payment(ws, PmtType.SEPA_TRANSFER, "inactive", null);
			inactive.getOpenPayment().setBank(other);
			// The bank is changed after the first save, so the payment has to be saved again for
			// the change to be stored.
			inactive.getOpenPayment().save(ws.user, false);
			Payment<Object> early = payment(ws, PmtType.SEPA_TRANSFER, "early", "2029-12-31");
			Payment<Object> late = payment(ws, PmtType.SEPA_TRANSFER, "late", "2031-01-02");
			Payment<Object> weekend = payment(ws, PmtType.SEPA_TRANSFER, "weekend", "2030-06-01");
			List<BankOrderPayment<Object>> due = List.of(payment(ws, PmtType.SEPA_TRANSFER, "a", null),
					payment(ws, PmtType.SEPA_TRANSFER, "b", "2030-06-03"), payment(ws, PmtType.SEPA_CONFIDENTAL_TRANSFER, "salary", "2030-06-03"),
					payment(ws, PmtType.SEPA_INSTANT_TRANSFER, "instant", null));
			List<BankOrderPayment<Object>> all = new ArrayList<>(due);
			all.addAll(List.of(inactive, early, late, weekend));

			Factory factory = new Factory();
			List<BankOrderPayment<Object>> checked = factory.checkOpenPayments(ws.user, all);
			// Eight payments go in, and only the inactive one is dropped; early, late and weekend
			// stay in the list and are only reported.
			assertEquals(7, checked.size());
			assertEquals(1, factory.getNumberOfInactivePayments());
			assertEquals(List.of(early), factory.getTooEarlyPayments());
			assertEquals(List.of(late), factory.getExceededPayments());
			assertEquals(List.of(weekend), factory.getPaymentsToCorrect().get("weekend"));

			// one order for each transfer type; a salary transfer goes with the credit transfers
			assertEquals(List.of("CCT SEPA_TRANSFER [a, b, salary]", "CIP SEPA_INSTANT_TRANSFER [instant]"),
					List.copyOf(orders(factory.createBankOrders(ws.user, due)).keySet()));
			new DatabasePreferenceStore(Preference.ApplicationId.PAYMENTS, ws.user).setValue(PreferenceConstants.SEND_PAYMENTS_SEPARATELY, true);
			// With the preference set, each of the four due payments gets its own order, where the
			// default grouping gave two.
			assertEquals(4, factory.createBankOrders(ws.user, due).size());
		}
	}

	/** An order of the caller that checks its amounts. */
	static List<String> limitCheck(PaymentWorkspace ws, String amount) {
		List<String> messages = new ArrayList<>();
		// The anonymous subclass exists only so that its instance initializer can call
		// doLimitCheck, which is protected; the messages arrive in the list passed in.
		new Order(ws.bank, PmtType.SEPA_TRANSFER, "CCT", null, 0) {
			{
				// The same amount is given for the account and as the total, so an account limit
				// and the general limit are both checked against it.
				doLimitCheck(ws.bankUser, Map.of(ws.account, new BigDecimal(amount)), new BigDecimal(amount), "EUR", messages, Locale.GERMAN);
			}
		};
		return messages;
	}

	@Test
	void amountLimits() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// up to 500 for all accounts, up to 300 from the account
			ws.permit("CCT", "500", ws.account);
			// No accounts are passed, so this 300 permission is bound to the account only through
			// the account permission set just below.
			UserPermission forAccount = ws.permit("CCT", "300");
			forAccount.setAccountPermission(AccountPermission.findAccountPermissionForBank(ws.bankUser, ws.account));
			forAccount.save();

			assertEquals(List.of(), limitCheck(ws, "300"));
			List<String> messages = limitCheck(ws, "400");
			assertEquals(1, messages.size());
			// Locale.GERMAN can format the limit with a comma, so the pattern allows "300.00" or
			// "300,00".
			assertTrue(messages.get(0).contains("Geschaeftskonto") && messages.get(0).matches(".*300[.,]00.*"), messages.toString());

			// a limit the administrator sets for the user on the account is checked first
			// (the administrator's form sets it)
			DB.sqlUpdate("insert into ap_overwrite (id, bank_user_id, account_id, previous_enabled, amount_limit) values (1, ?, ?, false, 200)")
					.setParameter(1, ws.bankUser.getId()).setParameter(2, ws.account.getId()).execute();
			// 250 exceeds the overwrite's 200, not the 300 of the permission, so the message must
			// show 200.
			messages = limitCheck(ws, "250");
			assertEquals(1, messages.size());
			assertTrue(messages.get(0).matches(".*200[.,]00.*"), messages.toString());
			// zero: no limit on the account, only the 500 for all accounts counts
			ApOverwrite overwrite = ApOverwrite.findByBankAndAccount(ws.bankUser, ws.account);
			overwrite.setAmountLimit(BigDecimal.ZERO);
			overwrite.save();
			assertEquals(List.of(), limitCheck(ws, "400"));
			messages = limitCheck(ws, "600");
			assertEquals(1, messages.size());
			assertTrue(messages.get(0).matches(".*500[.,]00.*"), messages.toString());
		}
	}

	@Test
	void fileNumbers() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// With bounds 1 and 3 the numbers run 1, 2, 3 and then wrap back to 1, as the calls
			// below show.
			assertEquals(1, FileNumberHandler.getNumber(ws.bankUser, FileNumberHandler.FileNumber.DTAZV_SEQUENCE_NUMBER, 1, 3));
			assertEquals(2, FileNumberHandler.getNumber(ws.bankUser, FileNumberHandler.FileNumber.DTAZV_SEQUENCE_NUMBER, 1, 3));
			// each kind of number counts for itself
			assertEquals(1, FileNumberHandler.getNumber(ws.bankUser, FileNumberHandler.FileNumber.SEPA_MESSAGE_ID, 1, 3));
			assertEquals(3, FileNumberHandler.getNumber(ws.bankUser, FileNumberHandler.FileNumber.DTAZV_SEQUENCE_NUMBER, 1, 3));
			// after the highest number it starts again
			assertEquals(1, FileNumberHandler.getNumber(ws.bankUser, FileNumberHandler.FileNumber.DTAZV_SEQUENCE_NUMBER, 1, 3));
		}
	}
}

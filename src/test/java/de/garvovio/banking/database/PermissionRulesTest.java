package de.garvovio.banking.database;

import static de.garvovio.banking.api.TestWorkspace.orderType;
import static de.garvovio.banking.api.TestWorkspace.permit;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.User;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Which payments a user sees with "only payments with permission": the order type must be
 * permitted (for all accounts or for the payment's account) and the account permitted, or the
 * account is a manual one of the user's bank. The Ebean expressions and their SQL form
 * (OpenPayment.sumAmount) must agree on the permitted accounts and order types.
 */
class PermissionRulesTest {

	@TempDir
	Path dir;

	/**
	 * Closes the default server opened by TestDatabase.open, so the next test opens its own
	 * database in a new temp directory.
	 */
	@AfterEach
	void shutdown() {
		DatabaseConnection.shutdown();
	}

	/**
	 * Saves an open payment for the user and returns its recipient, the order type and amount
	 * (e.g. "CCT 10"), which names each payment uniquely in this test.
	 */
	private static String pay(User user, BankSettings bank, Account account, String orderType, String amount) {
		final OpenPayment payment = new OpenPayment();
		payment.setBank(bank);
		payment.setAccount(account);
		payment.setOrderType(orderType);
		payment.setRecipient(orderType + " " + amount);
		payment.setAmount(new BigDecimal(amount));
		payment.setAmountCurrency("EUR");
		payment.save(user, false);
		return payment.getRecipient();
	}

	/**
	 * Recipients of the default query with the permission restriction (the third argument, as in
	 * sumAmount); a TreeSet, so comparisons ignore query order.
	 */
	private static Set<String> visible(User user) {
		final Set<String> recipients = new TreeSet<>();
		for (OpenPayment payment : OpenPayment.getDefaultQuery(user, null, true, false).findList()) {
			recipients.add(payment.getRecipient());
		}
		return recipients;
	}

	@Test
	void onlyPaymentsWithPermission() throws Exception {
		TestDatabase.open(dir.toFile());
		final BankSettings bank = TestDatabase.bank("Bank");
		final User alice = TestDatabase.user("alice");
		final User bob = TestDatabase.user("bob");
		final BankUser aliceAtBank = TestDatabase.bankUser(bank, alice, "A");
		TestDatabase.bankUser(bank, bob, "B");
		final Account first = TestDatabase.account(bank, "DE89370400440532013000", "EUR");
		final Account second = TestDatabase.account(bank, "DE02120300000000202051", "EUR");
		final Account manual = TestDatabase.account(bank, "DE02100100100006820101", "EUR");
		manual.setType(Account.Type.MANUAL);
		manual.save();
		permit(aliceAtBank, first);
		final AccountPermission secondAccount = permit(aliceAtBank, second);
		// CCT is permitted for all accounts (no account given), CDD only for the second account,
		// and AZV exists but is not permitted at all.
		permit(aliceAtBank, orderType(bank, "CCT"), null);
		permit(aliceAtBank, orderType(bank, "CDD"), secondAccount);
		orderType(bank, "AZV");

		final String cctFirst = pay(alice, bank, first, "CCT", "10");
		pay(alice, bank, first, "CDD", "20");
		final String cddSecond = pay(alice, bank, second, "CDD", "30");
		final String cddManual = pay(alice, bank, manual, "CDD", "40");
		pay(alice, bank, second, "AZV", "50");

		// CCT on first (type for all, account permitted), CDD on second (type for that account)
		// and CDD on manual (manual account); CDD on first and AZV are left out.
		assertEquals(new TreeSet<>(Set.of(cctFirst, cddSecond, cddManual)), visible(alice));
		// the SQL form has no branch for manual accounts
		assertEquals(0, new BigDecimal("40").compareTo(OpenPayment.sumAmount(alice, null, "EUR", true, false)));
		// 40 above is 10 + 30, without the manual 40; without the restriction every payment
		// counts: 10 + 20 + 30 + 40 + 50 = 150.
		assertEquals(0, new BigDecimal("150").compareTo(OpenPayment.sumAmount(alice, null, "EUR", false, false)));
		assertEquals(3, Account.findAccounts(alice, null, null, false).size());

		assertEquals(Set.of(), visible(bob));
		// assertEquals on BigDecimal also compares scale, so the sum for a user with no permission
		// must be exactly ZERO, not 0.00.
		assertEquals(BigDecimal.ZERO, OpenPayment.sumAmount(bob, null, "EUR", true, false));
		// a user at no bank sees no payments, so their sum is zero
		assertEquals(BigDecimal.ZERO, OpenPayment.sumAmount(TestDatabase.user("carol"), null, "EUR", false, false));
	}
}

/*
 * Builds banks, users, accounts and permissions in a fresh workspace per test and checks three
 * permission paths. AbstractPermissionChecker decides whether a user may handle Send orders,
 * UserEffectivePermissions narrows a Log query, and PermissionsLoader supplies account filters.
 * Checker records each refusal callback in call order, so the test can assert both the boolean
 * answers and which callbacks fired. The query test writes Log rows with and without account and
 * payment type and compares the set of message names left visible.
 */
package de.garvovio.banking.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Log;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserEffectivePermission;

import io.ebean.Query;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The permission rules the jobs rest on: which sent orders a user may see or sign
 * (AbstractPermissionChecker, as the send views subclass it), the query restriction by effective
 * permissions, and the account filters of PermissionsLoader.
 */
class PermissionExpressionsTest {

	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		// Runs after every test, pass or fail.
		TestWorkspace.stop();
	}

	/**
	 * checkAccountPermissions returns the check field, so setting it false switches the account
	 * test off. Each refusal hook appends a label with its count argument.
	 */
	static final class Checker extends AbstractPermissionChecker {
		final List<String> refusals = new ArrayList<>();
		boolean check = true;

		protected boolean checkAccountPermissions() {
			return check;
		}

		protected void noAccountPermission(int numberOfAccounts) {
			refusals.add("account " + numberOfAccounts);
		}

		protected void noBankPermission() {
			refusals.add("bank");
		}

		protected void noAccountPermissionInOrder() {
			refusals.add("account in order");
		}

		protected void noBankPermissionInOrder(int numberOfBanks) {
			refusals.add("bank in order " + numberOfBanks);
		}
	}

	/**
	 * Grants an order type on the bank user's own bank. A null onlyFor leaves it open for every
	 * permitted account, while an AccountPermission limits it to that account, as the CDD cases
	 * below show.
	 */
	private static void permit(BankUser bankUser, String orderType, AccountPermission onlyFor) {
		TestWorkspace.permit(bankUser, TestWorkspace.orderType(bankUser.getBank(), orderType), onlyFor);
	}

	/**
	 * Builds a Send that is never saved, holding the bank, order type and accounts to be checked.
	 */
	private static Send send(BankSettings bank, String orderType, Account... accounts) {
		final Send send = new Send();
		send.setBank(bank);
		send.setOrderType(orderType);
		send.getAccounts().addAll(List.of(accounts));
		return send;
	}

	@Test
	void sentOrdersNeedAccountAndOrderTypePermission() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final BankSettings other = TestWorkspace.bank("Other");
		final User bob = TestWorkspace.user("bob");
		final BankUser bobAtBank = TestWorkspace.bankUser(bank, bob, "B");
		final Account first = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final Account second = TestWorkspace.account(bank, "DE02120300000000202051", "EUR");
		final Account manual = TestWorkspace.account(bank, "DE02100100100006820101", "EUR");
		// The MANUAL type is saved after creation so the checker reads it from the stored account.
		manual.setType(Account.Type.MANUAL);
		manual.save();
		final Account notPermitted = TestWorkspace.account(bank, "DE12500105170648489890", "EUR");
		TestWorkspace.permit(bobAtBank, first);
		final AccountPermission onSecond = TestWorkspace.permit(bobAtBank, second);
		TestWorkspace.permit(bobAtBank, manual);
		permit(bobAtBank, "CCT", null);
		permit(bobAtBank, "CDD", onSecond);

		final Checker checker = new Checker();
		assertTrue(checker.hasAccountPermissions(bob, send(bank, "CCT", first, second)));
		assertTrue(checker.hasAccountPermissions(bob, send(bank, "CDD", second)));
		// a manual account needs no order-type permission, an HTD account does
		assertTrue(checker.hasAccountPermissions(bob, send(bank, "CDD", manual)));
		// CDD is granted only through onSecond, so an order that also holds the first account is
		// refused.
		assertFalse(checker.hasAccountPermissions(bob, send(bank, "CDD", first, second)));
		assertFalse(checker.hasAccountPermissions(bob, send(bank, "CCT", notPermitted)));
		// An order with no accounts passes at a bank where bob is a bank user, while one at a bank
		// where he is not is refused.
		assertTrue(checker.hasAccountPermissions(bob, send(bank, "STA")));
		assertFalse(checker.hasAccountPermissions(bob, send(other, "CCT")));
		assertFalse(checker.hasAccountPermissions(bob, List.of(send(bank, "CCT", first), send(other, "CCT", notPermitted))));
		// The labels arrive in the order of the calls above, including the account counts 2 and 1
		// and the bank count 2 of the mixed list.
		assertEquals(List.of("account 2", "account 1", "account in order", "bank in order 2"), checker.refusals);
		checker.check = false;
		// With the account test off, even the account bob holds no permission for passes.
		assertTrue(checker.hasAccountPermissions(bob, send(bank, "CCT", notPermitted)));
	}

	/**
	 * Saves a bare Log row; only its account, payment type and name matter to the visibility
	 * query.
	 */
	private static void log(Account account, PmtType pmtType, String name) {
		final Log log = new Log();
		log.setAccount(account);
		log.setPmtType(pmtType);
		log.setMessageName(name);
		DB.save(log);
	}

	/**
	 * Adds the user's effective permissions as a restriction on a plain Log query and collects the
	 * names. The TreeSet removes duplicates so the result compares as a set.
	 */
	private static Set<String> visible(User user, boolean hideConfidential) {
		final Query<Log> query = DB.find(Log.class);
		UserEffectivePermissions.addUserEffectivePermissions(user, query, hideConfidential);
		final Set<String> names = new TreeSet<>();
		query.findList().forEach(l -> names.add(l.getMessageName()));
		return names;
	}

	@Test
	void queriesAreLimitedToEffectivePermissionsAndAccountFilters() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final User bob = TestWorkspace.user("bob");
		final BankUser bobAtBank = TestWorkspace.bankUser(bank, bob, "B");
		final Account ibanAndBic = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		ibanAndBic.setBic("COBADEFFXXX");
		ibanAndBic.save();
		final Account german = TestWorkspace.account(bank, null, "EUR");
		german.setGermanBankCode("37040044");
		german.setGermanAccountNumber("532013000");
		german.save();
		final Account cashManagement = TestWorkspace.account(bank, "DE02120300000000202051", "EUR");
		cashManagement.setBic("BYLADEM1001");
		cashManagement.setType(Account.Type.CASH_MANAGEMENT);
		cashManagement.save();
		// Bob's effective permissions cover one account, for normal and confidential transfers
		// only. He has none for direct debit and none on the other accounts.
		for (PmtType type : new PmtType[] { PmtType.SEPA_TRANSFER, PmtType.SEPA_CONFIDENTAL_TRANSFER }) {
			final UserEffectivePermission permission = new UserEffectivePermission();
			permission.setBankUser(bobAtBank);
			permission.setAccount(ibanAndBic);
			permission.setPmtType(type);
			DB.save(permission);
		}
		log(ibanAndBic, PmtType.SEPA_TRANSFER, "transfer");
		log(ibanAndBic, PmtType.SEPA_CONFIDENTAL_TRANSFER, "salary");
		log(ibanAndBic, PmtType.SEPA_CORE_DIRECT_DEBIT, "debit");
		log(german, PmtType.SEPA_TRANSFER, "other account");
		log(null, null, "no account");

		// Bob sees the row without an account plus the rows whose account and type match a
		// permission, so "debit" and "other account" drop out. hideConfidential also drops
		// "salary" despite its permission. A user with no bank user sees only the account-less
		// row.
		assertEquals(Set.of("no account", "salary", "transfer"), visible(bob, false));
		assertEquals(Set.of("no account", "transfer"), visible(bob, true));
		assertEquals(Set.of("no account"), visible(TestWorkspace.user("eve"), false));

		// account filters never include cash-management accounts
		assertEquals(List.of(ibanAndBic.getId()), ids(PermissionsLoader.AccountType.IBAN_AND_BIC));
		// Neither IBAN filter picks the cash-management account, though it has an IBAN and a BIC.
		// GERMAN_EUR takes only the account with a bank code and account number and no IBAN. The
		// combined filter returns the IBAN account but not the German one, which has no BIC.
		assertEquals(List.of(ibanAndBic.getId()), ids(PermissionsLoader.AccountType.IBAN));
		assertEquals(List.of(german.getId()), ids(PermissionsLoader.AccountType.GERMAN_EUR));
		assertEquals(List.of(ibanAndBic.getId()), ids(PermissionsLoader.AccountType.IBAN_OR_NAT_ACC_NUMBER_AND_BIC));
	}

	private static List<Integer> ids(PermissionsLoader.AccountType type) {
		final List<Integer> ids = new ArrayList<>();
		// Ordered by id so the list compares in a stable order.
		DB.find(Account.class).where().add(PermissionsLoader.getAccountFilter(type, "")).orderBy("id").findList().forEach(a -> ids.add(a.getId()));
		return ids;
	}
}

/*
 * Tests user administration against a workspace that each test starts in its own temporary
 * directory and that the after-each hook stops again. Rows are built through TestWorkspace, and
 * results are read back from the database. The tests cover four areas. They check what resetting a
 * user removes, moves and logs. They check which accounts and payment types a bank user's
 * permissions yield before and after effective permissions are rebuilt. They check the password
 * rules and the reuse history, and the CSV grid of bank users per bank and user.
 */
package de.garvovio.banking.api;

import static de.garvovio.banking.api.TestWorkspace.orderType;
import static de.garvovio.banking.api.TestWorkspace.permit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Log;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserEffectivePermission;
import de.garvovio.banking.database.vo.Yubikey;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Resetting a user, two-factor tokens, the accounts a bank user's permissions
 * allow, password rules and the bank × user CSV.
 */
class UsersAndPermissionsTest {

	@TempDir
	Path dir;

	/**
	 * Runs after every test, failed ones too, so no service started by one test is still running
	 * when the next test starts.
	 */
	@AfterEach
	void stop() {
		TestWorkspace.stop();
	}

	/**
	 * A TreeSet makes the comparison ignore order and duplicates.
	 */
	private static Set<String> ibans(Iterable<Account> accounts) {
		final Set<String> result = new TreeSet<>();
		accounts.forEach(a -> result.add(a.getIban()));
		return result;
	}

	@Test
	void resetUserDropsKeysAndTokens() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User admin = TestWorkspace.user("admin");
		final User alice = TestWorkspace.user("alice");
		final File keys = new File(dir.toFile(), "keys/alice");
		// mkdirs has to succeed, so the later checks on the missing directory and on the backup
		// refer to a directory that really existed.
		assertTrue(keys.mkdirs());
		alice.setKeyDirectory(keys.getPath());
		alice.setProxyPassword(new byte[] { 1 });
		alice.save();
		final BankSettings bank = TestWorkspace.bank("Bank");
		TestWorkspace.bankUser(bank, alice, "A1");
		final Yubikey token = new Yubikey();
		token.setUser(alice);
		token.setDescription("key ring");
		token.save();
		assertTrue(UserAPI.hasTwoFactorToken(alice));

		final List<BankSettings> locked = new ArrayList<>();
		// The callback adds the one bank each time it is called and returns that list; the result
		// is expected to hold exactly one bank.
		final List<BankSettings> result = UserAPI.resetUser(admin, alice, new byte[] { 9 }, TestWorkspace.QUIET, TestWorkspace.QUIET,
				user -> { locked.add(bank); return locked; }, true);

		assertEquals(1, result.size());
		assertEquals(BankUser.UserState.NOT_USED, BankUser.findBankUser(bank, alice).getState());
		final User reset = User.getUser("alice");
		assertNull(reset.getKeyDirectory());
		assertNull(reset.getProxyPassword());
		assertEquals(User.SecurityMedium.SOFTWARE, reset.getSecurityMedium());
		// The key directory is expected to be moved aside: the old path is gone, and a sibling
		// named BACKUP_ followed by the user name exists.
		assertFalse(keys.exists());
		assertTrue(new File(keys.getParentFile(), "BACKUP_alice").isDirectory());
		assertFalse(UserAPI.hasTwoFactorToken(alice));
		final Set<String> logged = new TreeSet<>();
		// Message names are collected into a set, so the check wants exactly these two kinds of
		// log entry, in any order or number.
		DB.find(Log.class).findList().forEach(l -> logged.add(l.getMessageName()));
		assertEquals(Set.of("USER_DELETED_YUBIKEYS", "USER_RESET"), logged);
	}

	@Test
	void permittedAccountsAndPaymentTypes() throws Exception {
		TestWorkspace.start(dir.toFile());
		final BankSettings bank = TestWorkspace.bank("Bank");
		final User alice = TestWorkspace.user("alice");
		final BankUser aliceAtBank = TestWorkspace.bankUser(bank, alice, "A");
		final Account first = TestWorkspace.account(bank, "DE89370400440532013000", "EUR");
		final Account second = TestWorkspace.account(bank, "DE02120300000000202051", "EUR");
		final Account third = TestWorkspace.account(bank, "DE02100100100006820101", "EUR");
		// Only first and second get account permissions; third gets none, so it must not appear
		// among the CCT or CDD accounts.
		permit(aliceAtBank, first);
		final AccountPermission onSecond = permit(aliceAtBank, second);
		// CCT is permitted with no account restriction, while CDD is bound to the account
		// permission on second.
		permit(aliceAtBank, orderType(bank, "CCT"), null);
		permit(aliceAtBank, orderType(bank, "CDD"), onSecond);

		final PermissionsLoader loader = new PermissionsLoader(alice);
		assertEquals(Set.of("DE89370400440532013000", "DE02120300000000202051"),
				ibans(loader.loadAccounts(new String[] { "CCT" }, PermissionsLoader.AccountType.IBAN)));
		assertEquals(Set.of("DE02120300000000202051"), ibans(loader.loadAccounts(new String[] { "CDD" }, PermissionsLoader.AccountType.IBAN)));
		// With null order types, all three of the bank's accounts come back, including third,
		// which has no account permission.
		assertEquals(3, loader.loadAccounts(null, PermissionsLoader.AccountType.IBAN).size());
		// The core direct-debit type is expected to follow the CDD permission: true on second,
		// false on first.
		assertTrue(loader.hasPermissionForAccount(second, PmtType.SEPA_CORE_DIRECT_DEBIT));
		assertFalse(loader.hasPermissionForAccount(first, PmtType.SEPA_CORE_DIRECT_DEBIT));

		// effective permissions: each permitted account with every payment type whose default order
		// type the bank user may send (on any account)
		UserEffectivePermissions.updatePermissions(bank);
		final Set<String> effective = new TreeSet<>();
		for (UserEffectivePermission p : UserEffectivePermission.getPermissions(alice)) {
			effective.add(p.getAccount().getIban() + " " + p.getPmtType());
		}
		assertTrue(effective.containsAll(Set.of("DE89370400440532013000 SEPA_TRANSFER", "DE02120300000000202051 SEPA_CORE_DIRECT_DEBIT")),
				effective.toString());
		assertFalse(effective.stream().anyMatch(e -> e.startsWith(third.getIban()) || e.endsWith("SEPA_B2B_DIRECT_DEBIT")), effective.toString());
		// After first's account permission is deleted and effective permissions are rebuilt for
		// this bank user alone, no effective permission on first may remain.
		DB.delete(AccountPermission.findAccountPermissionForBank(aliceAtBank, first));
		UserEffectivePermissions.updatePermissions(aliceAtBank);
		assertFalse(UserEffectivePermission.getPermissions(alice).stream().anyMatch(p -> p.getAccount().getId().equals(first.getId())));
	}

	@Test
	void passwordRulesAndHistory() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User alice = TestWorkspace.user("alice");
		// The null second argument gives the global store. The history depth of 2 is set before
		// reloadRequirements, so getRequirement reflects it.
		final DatabasePreferenceStore global = new DatabasePreferenceStore(de.garvovio.banking.database.vo.Preference.ApplicationId.BANKING, null);
		global.setValue(de.garvovio.banking.preferences.PreferenceConstants.PASSWORD_CHECK_HISTORY, 2);
		PasswordRequirement.reloadRequirements();
		final PasswordRequirement requirement = PasswordRequirement.getRequirement();

		// "Ab1!" has 4 characters and fails on length; "Abcdefg1" has 8 but no special character;
		// "Abcdef1!" passes both rules.
		assertEquals("The password must be at least 8 characters long.", requirement.check("Ab1!".toCharArray(), alice, Locale.ENGLISH));
		assertEquals("The password must contain a special character.", requirement.check("Abcdefg1".toCharArray(), alice, Locale.ENGLISH));
		assertNull(requirement.check("Abcdef1!".toCharArray(), alice, Locale.ENGLISH));
		assertFalse(requirement.hasToChange(alice));
		// Recording the password puts it into the history, so the same password is then reported
		// as reused, and the user gets a last-change time.
		requirement.saveUsage(alice, "Abcdef1!".toCharArray(), TestWorkspace.QUIET);
		assertEquals("The password was used before.", requirement.check("Abcdef1!".toCharArray(), alice, Locale.ENGLISH));
		assertTrue(User.getUser("alice").getLastPasswordChange() != null);
		// Reloading at the end drops the requirement that was built with this test's history
		// setting.
		PasswordRequirement.reloadRequirements();
	}

	@Test
	void bankUserCsv() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User alice = TestWorkspace.user("alice");
		final User bob = TestWorkspace.user("bob");
		final BankSettings first = TestWorkspace.bank("First");
		final BankSettings second = TestWorkspace.bank("Second");
		TestWorkspace.bankUser(first, alice, "A1");
		final BankUser bobAtSecond = TestWorkspace.bankUser(second, bob, null);
		// The state is changed after creation and saved again, so the export has to read LOCKED
		// from the stored row.
		bobAtSecond.setState(BankUser.UserState.LOCKED);
		bobAtSecond.save();

		final StringWriter out = new StringWriter();
		final BankUserCsvExport export = new BankUserCsvExport(Locale.ENGLISH, new ArrayList<>(List.of(alice, bob)));
		export.setColumnSeparator(";");
		export.write(out, List.of(first, second));
		// Rows are joined by the platform line separator with none at the end. The header is
		// "Bank" followed by the user names. Each cell holds the default user id and then the
		// state in parentheses. The cell is empty when there is no bank user and shows only the
		// state when the id is null.
		assertEquals(String.join(System.lineSeparator(), "Bank;alice;bob", "First;A1 (Ready);", "Second;;(Locked)"), out.toString());
	}
}

/*
 * Runs database jobs on an H2 workspace opened by TestDatabase: checking a new database, copying
 * it to a second H2 database with DatabaseMigrationRunner, merging duplicate accounts with
 * DatabaseReorganize and installing the stored proxy in the JVM's ProxySelector and Authenticator.
 * Each test opens its own database in the JUnit temp directory, and the connection is shut down
 * after it. MONITOR is a progress monitor whose calls do nothing and which is passed to the
 * migration runner.
 */
package de.garvovio.banking.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.api.DatabaseReorganize;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.ApplicationInfo;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.ProxyServer;
import de.garvovio.banking.database.vo.User;
import de.garvovio.persistence.DBType;
import de.garvovio.util.IProgressMonitorWrapper;

import java.io.File;
import java.net.Authenticator;
import java.net.Authenticator.RequestorType;
import java.net.PasswordAuthentication;
import java.net.ProxySelector;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * On H2: open a workspace database, migrate it, merge duplicate accounts, use the stored proxy.
 */
class DatabaseJobsTest {

	/**
	 * Never reports a cancel and returns itself as every sub-monitor, so the runner's progress
	 * calls have no effect and cannot stop it.
	 */
	private static final IProgressMonitorWrapper MONITOR = new IProgressMonitorWrapper() {
		public void beginTask(String name, int totalWork) {
		}

		public void subTask(String name) {
		}

		public boolean isCanceled() {
			return false;
		}

		public void worked(int work) {
		}

		public void done() {
		}

		public IProgressMonitorWrapper newSubMonitor(int work) {
			return this;
		}
	};

	@TempDir
	Path dir;

	@AfterEach
	void shutdown() {
		// Shuts down the connection this test opened, so the next test opens a database in its own
		// directory.
		DatabaseConnection.shutdown();
	}

	@Test
	void openCreateAndFind() throws Exception {
		final File ws = dir.toFile();
		final DatabaseConnection connection = TestDatabase.open(ws);
		assertEquals(DBType.H2, connection.getDbType());
		// Layout 410 with no pending H2 update scripts shows that a newly created database is
		// already at the current layout.
		assertEquals("410", ApplicationInfo.findByKey(ApplicationInfo.PropKey.db_layout).getPropValue());
		assertTrue(new DatabaseUpdateRunner(TestDatabase.QUIET, ws).findDatabaseUpdateScripts(connection.getServer(), DBType.H2).isEmpty());
		final String properties = Files.readString(new File(ws, "jdbc.properties").toPath());
		// jdbc.properties must hold the password encrypted under jdbc.password.enc and never the
		// plain word "secret".
		assertTrue(properties.contains("jdbc.password.enc=") && !properties.contains("secret"), properties);

		final User user = TestDatabase.user("alice");
		final BankSettings bank = TestDatabase.bank("Bank");
		TestDatabase.bankUser(bank, user, "U1");
		final Account account = TestDatabase.account(bank, "DE89370400440532013000", "EUR");
		assertEquals(user.getId(), User.getUser("alice").getId());
		assertEquals("U1", BankUser.findBankUser(bank, User.getUser("alice")).getDefaultUser());
		assertEquals(account.getId(), Account.findAccountByIban(bank, "DE89370400440532013000", "EUR").getId());
		// The IBAN lookup also matches on currency, so the same IBAN in USD finds nothing.
		assertNull(Account.findAccountByIban(bank, "DE89370400440532013000", "USD"));
		// The default display name splits the IBAN into blocks of four characters.
		assertEquals("DE89 3704 0044 0532 0130 00", Account.getDefaultDisplayName(Account.findById(account.getId())));
	}

	@Test
	void migrateToSecondH2() throws Exception {
		final File ws = dir.toFile();
		TestDatabase.open(ws);
		final BankSettings bank = TestDatabase.bank("Bank");
		final Account account = TestDatabase.account(bank, "DE89370400440532013000", "EUR");
		// The originator refers to the account, so the copy must carry over that foreign key with
		// the same id.
		final PaymentOriginator originator = new PaymentOriginator();
		originator.setTenant(bank.getTenant());
		originator.setPaymentType(PaymentType.SEPA);
		originator.setName("Me");
		originator.setDefaultAccount(account);
		originator.save();
		TestDatabase.user("alice");

		final String target = "jdbc:h2:" + new File(ws, "target").getAbsolutePath();
		// The true flag makes the runner only test the connection, which the table check below
		// confirms left the target empty.
		DatabaseMigrationRunner runner = new DatabaseMigrationRunner(DBType.H2, target, "sa", "pw", true, TestDatabase.QUIET, ws, Locale.ENGLISH);
		runner.run(MONITOR);
		assertTrue(runner.wasMigrationSuccessful());
		try (Connection con = DriverManager.getConnection(target, "sa", "pw"); ResultSet rs = con.getMetaData().getTables(null, null, "ACCOUNT", null)) {
			assertFalse(rs.next(), "a connection test creates no tables");
		}

		// With false, the runner copies the data into the target.
		runner = new DatabaseMigrationRunner(DBType.H2, target, "sa", "pw", false, TestDatabase.QUIET, ws, Locale.ENGLISH);
		runner.run(MONITOR);
		assertTrue(runner.wasMigrationSuccessful(), runner.getErrorMessage());
		try (Connection con = DriverManager.getConnection(target, "sa", "pw"); Statement stmt = con.createStatement()) {
			// One login user, one tenant link and the originator still pointing at the same
			// account id show that rows and ids are copied unchanged.
			assertEquals("1 1 " + account.getId(), query(stmt, "select (select count(*) from loginuser) || ' ' || (select count(*) from loginuser_tenant)"
					+ " || ' ' || (select default_account_id from pmt_originator)"));
			assertEquals("410", query(stmt, "select prop_value from applicationinfo where prop_name = 'db_layout'"));
			// the sequences continue after the copied ids
			assertEquals(String.valueOf(account.getId() + 1), query(stmt, "select next value for account_seq"));
		}

		// An unknown JDBC prefix cannot connect, so the run fails and the error message starts
		// with the connect-failure text.
		runner = new DatabaseMigrationRunner(DBType.H2, "jdbc:unknown:" + target, "sa", "pw", true, TestDatabase.QUIET, ws, Locale.ENGLISH);
		runner.run(MONITOR);
		assertFalse(runner.wasMigrationSuccessful());
		assertTrue(runner.getErrorMessage().startsWith("Failed to connect to the database: "), runner.getErrorMessage());
	}

	/**
	 * Returns the first column of the first row as a string; the query must yield at least one
	 * row.
	 */
	private static String query(Statement stmt, String sql) throws Exception {
		try (ResultSet rs = stmt.executeQuery(sql)) {
			rs.next();
			return rs.getString(1);
		}
	}

	@Test
	void reorganizeMergesDuplicateAccounts() throws Exception {
		TestDatabase.open(dir.toFile());
		final BankSettings bank = TestDatabase.bank("Bank");
		final BankUser alice = TestDatabase.bankUser(bank, TestDatabase.user("alice"), "A");
		final BankUser bob = TestDatabase.bankUser(bank, TestDatabase.user("bob"), "B");
		final Account first = TestDatabase.account(bank, "DE89370400440532013000", "EUR");
		first.setName("Main");
		first.save();
		final Account duplicate = TestDatabase.account(bank, "DE89370400440532013000", "EUR");
		duplicate.setBic("COBADEFFXXX");
		duplicate.save();
		// The same IBAN in USD is not a duplicate and must survive the merge.
		final Account otherCurrency = TestDatabase.account(bank, "DE89370400440532013000", "USD");
		// The first user has permissions on both copies and the second only on the duplicate, so
		// after merging two permissions remain, both on the first account.
		for (Object[] permission : new Object[][] { { alice, first }, { alice, duplicate }, { bob, duplicate } }) {
			final AccountPermission ap = new AccountPermission();
			ap.setBankUser((BankUser) permission[0]);
			ap.setAccount((Account) permission[1]);
			ap.save();
		}
		final CmStatement statement = CmStatement.createStatement("S1", CmStatement.Type.MT940, duplicate);
		statement.save();

		// doIt returns one line per merged account, with its name and the grouped IBAN.
		assertEquals("Main, DE89 3704 0044 0532 0130 00\n", DatabaseReorganize.doIt());
		assertNull(DB.find(Account.class, duplicate.getId()));
		assertEquals(otherCurrency.getId(), Account.findAccountByIban(bank, "DE89370400440532013000", "USD").getId());
		// The first account had no BIC, so it takes the duplicate's, while its own name stays.
		assertEquals("COBADEFFXXX", Account.findById(first.getId()).getBic());
		assertEquals(2, DB.find(AccountPermission.class).where().eq("account.id", first.getId()).findCount());
		assertEquals(2, DB.find(AccountPermission.class).findCount());
		// The duplicate's statement is moved to the surviving account.
		assertEquals(first.getId(), CmStatement.findById(statement.getId()).getAccount().getId());
	}

	@Test
	void proxyCredentialsGoToTheProxyOnly() throws Exception {
		TestDatabase.open(dir.toFile());
		// The JVM-wide defaults are saved and restored in finally, because the proxy setup
		// replaces them for the whole process.
		final ProxySelector selector = ProxySelector.getDefault();
		final Authenticator authenticator = Authenticator.getDefault();
		try {
			ProxyServer.setupProxy();
			final ProxyServer proxy = ProxyServer.getProxyServer();
			proxy.setProxyHost("proxy");
			proxy.save();
			ProxyServer.updateData();
			// With a host but no credentials, a proxy request still gets an answer, with an empty
			// password.
			assertEquals(0, requestPassword(RequestorType.PROXY).getPassword().length, "no password stored");
			proxy.setProxyUser("user");
			proxy.setProxyPassword("pw");
			proxy.save();
			ProxyServer.updateData();
			assertEquals("pw", new String(requestPassword(RequestorType.PROXY).getPassword()));
			// Requests for a server rather than the proxy get null.
			assertNull(requestPassword(RequestorType.SERVER));
		} finally {
			ProxySelector.setDefault(selector);
			Authenticator.setDefault(authenticator);
		}
	}

	private static PasswordAuthentication requestPassword(RequestorType type) {
		// Asks the default Authenticator for host "proxy", port 8080 and scheme "basic", with the
		// given requestor type.
		return Authenticator.requestPasswordAuthentication("proxy", null, 8080, "http", "", "basic", null, type);
	}
}

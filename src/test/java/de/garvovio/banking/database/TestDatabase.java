package de.garvovio.banking.database;

import de.garvovio.banking.api.TestWorkspace;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

/**
 * Opens an H2 database in a test workspace the way the tools do (jdbc.properties, the tools'
 * DatabaseConnection, the update runner) and makes the rows the tests share (those of
 * TestWorkspace, without the banking service; the bank without country and protocol version).
 */
final class TestDatabase {

	/**
	 * The same quiet logger as TestWorkspace, so update runs log nothing.
	 */
	static final BLLogger QUIET = TestWorkspace.QUIET;

	private TestDatabase() {
	}

	/**
	 * Opens the workspace's database as default server and brings its schema up to date.
	 */
	static DatabaseConnection open(File workspace) throws IOException, SQLException {
		TestWorkspace.writeJdbcProperties(workspace);
		// The empty braces make an anonymous subclass of the tools' connection, opened on this
		// workspace's jdbc.properties.
		final DatabaseConnection connection = new de.garvovio.banking.tools.DatabaseConnection(workspace) {
		};
		// Updates run before the connection is returned, so callers always work on the current
		// schema.
		connection.doUpdates(new DatabaseUpdateRunner(QUIET, workspace));
		return connection;
	}

	static User user(String name) {
		return TestWorkspace.user(name);
	}

	static BankSettings bank(String name) {
		final BankSettings bank = new BankSettings();
		// Takes the first tenant; this throws if the update runner has created none.
		bank.setTenant(Tenant.getAllTenants().get(0));
		bank.setDisplayName(name);
		bank.setUrl("https://127.0.0.1/ebics");
		bank.setHostId("HOST");
		bank.setCustomerId("CUSTOMER");
		bank.save();
		return bank;
	}

	static BankUser bankUser(BankSettings bank, User user, String userId) {
		return TestWorkspace.bankUser(bank, user, userId);
	}

	static Account account(BankSettings bank, String iban, String currency) {
		return TestWorkspace.account(bank, iban, currency);
	}
}

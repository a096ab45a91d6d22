package de.garvovio.banking.database;

import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.SQLException;

/**
 * Opens an H2 database in a test workspace the way the tools do (jdbc.properties, the tools'
 * DatabaseConnection, the update runner) and makes the rows the tests share.
 */
final class TestDatabase {

	static final BLLogger QUIET = new BLLogger() {
		public void logInfo(String message) {
		}

		public void logWarning(String message, Throwable t) {
		}

		public void logError(String message, Throwable t) {
		}
	};

	private TestDatabase() {
	}

	static void writeJdbcProperties(File workspace) throws IOException {
		Files.writeString(new File(workspace, "jdbc.properties").toPath(),
				"jdbc.driver=org.h2.Driver\njdbc.url=jdbc:h2:${workspace_loc}/bl\njdbc.user=bl\njdbc.password=secret\n");
	}

	/**
	 * Opens the workspace's database as default server and brings its schema up to date.
	 */
	static DatabaseConnection open(File workspace) throws IOException, SQLException {
		writeJdbcProperties(workspace);
		final DatabaseConnection connection = new de.garvovio.banking.tools.DatabaseConnection(workspace) {
		};
		connection.doUpdates(new DatabaseUpdateRunner(QUIET, workspace));
		return connection;
	}

	static User user(String name) {
		final User user = new User();
		user.setName(name);
		user.getTenants().add(Tenant.getAllTenants().get(0));
		user.save();
		return user;
	}

	static BankSettings bank(String name) {
		final BankSettings bank = new BankSettings();
		bank.setTenant(Tenant.getAllTenants().get(0));
		bank.setDisplayName(name);
		bank.setUrl("https://127.0.0.1/ebics");
		bank.setHostId("HOST");
		bank.setCustomerId("CUSTOMER");
		bank.save();
		return bank;
	}

	static BankUser bankUser(BankSettings bank, User user, String userId) {
		final BankUser bankUser = new BankUser();
		bankUser.setBank(bank);
		bankUser.setUser(user);
		bankUser.setDefaultUser(userId);
		bankUser.setState(BankUser.UserState.READY);
		bankUser.save();
		return bankUser;
	}

	static Account account(BankSettings bank, String iban, String currency) {
		final Account account = new Account();
		account.setBank(bank);
		account.setIban(iban);
		account.setCurrency(currency);
		account.setType(Account.Type.HTD);
		account.save();
		return account;
	}
}

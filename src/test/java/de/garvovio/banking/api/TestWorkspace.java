/*
 * Sets up a banking workspace on an H2 database for tests and creates the saved rows that the
 * tests build on. start writes the JDBC settings and then starts the banking service with a logger
 * that drops every message. Each row builder saves at once. Builders that need a tenant take the
 * first one the database returns, so they only work after start. A test usually creates a bank and
 * a user, joins them with a bank user, and then adds accounts, order types and the permissions
 * that link them; stop ends the service.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.banking.tools.BankingService;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A workspace on H2, started as the banking service starts one, and the rows the tests share.
 */
public final class TestWorkspace {

	/**
	 * Passed wherever the code under test wants a logger, so test runs print nothing; every
	 * message and throwable is ignored.
	 */
	public static final BLLogger QUIET = new BLLogger() {
		public void logInfo(String message) {
		}

		public void logWarning(String message, Throwable t) {
		}

		public void logError(String message, Throwable t) {
		}
	};

	private TestWorkspace() {
	}

	/** Writes jdbc.properties for an H2 database in the workspace. */
	public static void writeJdbcProperties(File workspace) throws IOException {
		// The URL is written with the ${workspace_loc} placeholder left as literal text;
		// Files.writeString replaces any file that is already there.
		Files.writeString(new File(workspace, "jdbc.properties").toPath(),
				"jdbc.driver=org.h2.Driver\njdbc.url=jdbc:h2:${workspace_loc}/bl\njdbc.user=bl\njdbc.password=secret\n");
	}

	/**
	 * Writes jdbc.properties for an H2 database in the workspace and starts the banking layer on it.
	 */
	public static File start(File workspace) throws Exception {
		// Written first so the properties file exists in the workspace by the time the service is
		// started on it.
		writeJdbcProperties(workspace);
		BankingService.start(workspace, QUIET, null);
		return workspace;
	}

	public static void stop() {
		BankingService.stop();
	}

	/**
	 * get(0) throws IndexOutOfBoundsException on an empty list, so this relies on the started
	 * service having at least one tenant.
	 */
	public static Tenant tenant() {
		return Tenant.getAllTenants().get(0);
	}

	public static User user(String name) {
		final User user = new User();
		user.setName(name);
		// The tenant is added before save, so the user is stored with that membership.
		user.getTenants().add(tenant());
		user.save();
		return user;
	}

	public static BankSettings bank(String name) {
		final BankSettings bank = new BankSettings();
		bank.setTenant(tenant());
		bank.setDisplayName(name);
		bank.setCountryCode("DE");
		bank.setProtocolVersion("H004");
		bank.setUrl("https://127.0.0.1/ebics");
		bank.setHostId("HOST");
		bank.setCustomerId("CUSTOMER");
		bank.save();
		return bank;
	}

	public static BankUser bankUser(BankSettings bank, User user, String userId) {
		final BankUser bankUser = new BankUser();
		bankUser.setBank(bank);
		bankUser.setUser(user);
		// userId may be null, as bankUserCsv passes, giving a bank user with no default user id.
		bankUser.setDefaultUser(userId);
		bankUser.setState(BankUser.UserState.READY);
		bankUser.save();
		return bankUser;
	}

	public static Account account(BankSettings bank, String iban, String currency) {
		final Account account = new Account();
		account.setBank(bank);
		account.setIban(iban);
		account.setCurrency(currency);
		// Every account made here has type HTD.
		account.setType(Account.Type.HTD);
		account.save();
		return account;
	}

	public static OrderType orderType(BankSettings bank, String name) {
		final OrderType orderType = new OrderType();
		orderType.setBank(bank);
		// Every order type made here has transfer type SEND.
		orderType.setTransferType(OrderType.TransferType.SEND);
		orderType.setOrderType(name);
		orderType.save();
		return orderType;
	}

	public static AccountPermission permit(BankUser bankUser, Account account) {
		final AccountPermission permission = new AccountPermission();
		permission.setBankUser(bankUser);
		permission.setAccount(account);
		permission.save();
		return permission;
	}

	/** The permission for an order type, for all of the bank user's accounts or (onlyFor) one. */
	public static void permit(BankUser bankUser, OrderType orderType, AccountPermission onlyFor) {
		final UserPermission permission = new UserPermission();
		permission.setBankUser(bankUser);
		permission.setOrderType(orderType);
		// A null onlyFor leaves the permission unbound to any one account; the authorization level
		// is always SINGLE.
		permission.setAccountPermission(onlyFor);
		permission.setAuthLevel(UserPermission.AuthorizationLevel.SINGLE);
		permission.save();
	}
}

package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.util.BLLogger;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * A simple logging Class to log account based events via the normal {@link BLLogger}.
 * The following account based events are logged:
 * <ul>
 * <li>Process duplicate statements
 * <li>StatementId is calculated
 * <li>Value-Balance-Calculation
 * <li>Calculate min. and max. balance
 * </ul>
 * Which accounts are logged can be set in the preferences of the cash manager.
 * <ul>
 * <li>No logging
 * <li>Log all accounts
 * <li>List the accounts for which the logging should be enabled.
 * </ul>
 */
public class CmLogger {
	
	private final BLLogger logger;
	private final Set<Account> accounts;
	private final User user;
	/**
	 * A single shared instance set by createCmLogger. It stays null when logging is off or no
	 * account could be resolved.
	 */
	private static CmLogger myInstance;
	private boolean logValueBalanceCalculation = false;
	
	private CmLogger(BLLogger logger, Set<Account> accounts, User user) {
		this.logger = logger;
		this.accounts = accounts;
		this.user = user;
		String userSuffix = user == null ? "." : " for user '" + user.getName() + "'."; 
		
		// A null account set means every account is logged, as contains shows.
		if (this.accounts == null) { // log all accounts
			this.logger.logInfo("Created CmLogger for ALL accounts" + userSuffix);
		} else { // logging a set of accounts
			this.logger.logInfo("Created CmLogger for " + accounts.size() + " accounts" + userSuffix);
			for (Account account : accounts)
				this.logger.logInfo(getAccountInfo(account).toString());
		}
	}
	
	
	public void setLogValueBalanceCalculation(boolean logValueBalanceCalculation) {
		this.logValueBalanceCalculation = logValueBalanceCalculation;
	}
	
	public boolean doLogValueBalanceCalculation() {
		return logValueBalanceCalculation;
	}
	
	/**
	 * Gets if accounts in this CmLogger or not.
	 * @param account
	 * @return true, if accounts are logged
	 */
	public boolean contains(Account account) {
		// Relies on Account equality in the set. A null set matches any account.
		return accounts == null || accounts.contains(account);
	}
	
	private StringBuilder getAccountInfo(Account a) {
		return new StringBuilder("[CmLogger]")
				.append(user == null ? "" : " User '" + user.getName() + "',")
				.append(" Account with id=")
				.append(a.getId())
				.append(" name='")
				.append(a.getName())
				.append("', cmIdentification=")
				.append(a.getCmIdentification())
				.append(", type=" + a.getType())
				.append(":   ");
	}
	
	/**
	 * Creates a log entry containing account information and the parameter message
	 * @param account
	 * @param message
	 */
	public void logInfo(Account account, String message) {
		logger.logInfo(getAccountInfo(account).append(message).toString());
	}
	
	/**
	 * Creates a log entry containing account information and the parameter message
	 * @param account
	 * @param message
	 */
	public void logWarning(Account account, String message) {
		logger.logWarning(getAccountInfo(account).append(message).toString());
	}
	
	/**
	 * Creates a log entry containing account information and the parameter message
	 * @param account
	 * @param message
	 * @param t
	 */
	public void logWarning(Account account, String message, Throwable t) {
		logger.logWarning(getAccountInfo(account).append(message).toString(), t);
	}
	
	/**
	 * Creates a log entry containing account information and the parameter message
	 * with {@link BLLogger#logError(String)}.
	 * @param account
	 * @param message
	 */
	public void logError(Account account, String message) {
		logger.logError(getAccountInfo(account).append(message).toString());
	}
	
	/**
	 * Creates a log entry containing account information and the parameter message
	 * with {@link BLLogger#logError(String, Throwable)}.
	 * @param account
	 * @param message
	 * @param t
	 */
	public void logError(Account account, String message, Throwable t) {
		logger.logError(getAccountInfo(account).append(message).toString(), t);
	}
	
	/**
	 * This should be called once the user is known. It reads the preferences for the
	 * accounts that should be logged.
	 * @param logger the used logger
	 * @param user the user
	 */
	public static void createCmLogger(BLLogger logger, User user) {
		// Reads the application-wide cash-manager preference, which is not specific to the user.
		DatabasePreferenceStore prefStore = new DatabasePreferenceStore(Preference.ApplicationId.CM, null);
		String prefValue = prefStore.getString(CmPreferenceConstants.CM_LOGGER);
		// If the preference is null, nothing changes and any earlier instance stays in place.
		if (prefValue != null) {
			if ("ALL_ACCOUNTS".equals(prefValue)) {
				myInstance = new CmLogger(logger, null, user); // all accounts for this user if user != null
			} else {
				StringTokenizer st = new StringTokenizer(prefValue, ",");
				Set<Account> accounts = new HashSet<>();
				while (st.hasMoreTokens()) {
					try {
						// Expects a comma-separated list of account ids. Ids that are not numbers
						// are logged and skipped, and unknown ids are dropped silently.
						int accountId = Integer.parseInt(st.nextToken());
						Account a = Account.findById(accountId);
						if (a != null)
							accounts.add(a);
					} catch (Exception e) {
						logger.logError("getCmLogger: Unexpected accountId in " + prefValue, e);
					}
				}
				// If no listed account resolves, no new instance is created and the previous one,
				// if any, remains.
				if (accounts.size() > 0)
					myInstance = new CmLogger(logger, accounts, user);
				else
					logger.logError("getCmLogger: No accounts found, no logger instance created.");

			}
		}
	}
	
	/**
	 * Gets the CmLogger instance.
	 * @return the instance, or null if none was created
	 */
	public static CmLogger getCmLogger() {
		return myInstance;
	}
}

/*
 * Copies one tenant's data from a source workspace database into a target workspace database. main
 * reads the command-line flags and calls run. run opens and updates the target database, then
 * opens the source database as a separate Ebean server and applies its update scripts. It resolves
 * both tenants by name, imports users and then, inside one target transaction, accounts,
 * originators, recipients and payments. sourceServer, sourceTenant and targetTenant are set in run
 * and read by every import method, so those methods only work after run has resolved them. The
 * account map built by importAccounts is what importPayments uses to attach payments to target
 * accounts.
 */
package de.garvovio.banking.tools;

import de.garvovio.banking.api.AbstractLicenseHandler;
import de.garvovio.banking.api.AbstractUserImportRunner;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.DatabaseUpdateRunner;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.JdbcSettings;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.License;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentFolder;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentTemplate;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.Yubikey;
import de.garvovio.persistence.DBType;
import de.garvovio.util.StringUtils;

import io.ebean.Database;
import io.ebean.Expr;
import io.ebean.Transaction;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Each instance performs one import when run is called; main builds it on the current thread.
 */
public class WorkspaceImport implements Runnable {

	private final File sourceWorkspaceDir;
	private final File targetWorkspaceDir;
	private final String sourceTenantName;
	private final String targetTenantName;
	/**
	 * Combined with withoutPayments: skipping accounts is refused by run unless payments are
	 * skipped too.
	 */
	private final boolean withoutAccounts;
	private final boolean withoutRecipients;
	private final boolean withoutPayments;
	/**
	 * Second Ebean server opened in run from the source workspace's JDBC settings; every source
	 * read goes through it, while target reads and writes use the default DB, and run's finally
	 * block shuts it down.
	 */
	private Database sourceServer;
	/**
	 * Null until run finds a source tenant with the requested name; the import methods filter
	 * source rows by it.
	 */
	private Tenant sourceTenant;
	/**
	 * Null until run finds the target tenant by name; new originators, recipients and folders are
	 * attached to it, and the user runner substitutes it for the source tenant.
	 */
	private Tenant targetTenant;

	/**
	 * Only main creates instances; the flags decide which import steps run executes.
	 */
	private WorkspaceImport(File sourceWorkspaceDir, File targetWorkspaceDir, String sourceTenant, String targetTenant, boolean withoutAccounts, boolean withoutRecipients, boolean withoutPayments) {
		this.sourceWorkspaceDir = sourceWorkspaceDir;
		this.targetWorkspaceDir = targetWorkspaceDir;
		this.sourceTenantName = sourceTenant;
		this.targetTenantName = targetTenant;
		this.withoutAccounts = withoutAccounts;
		this.withoutRecipients = withoutRecipients;
		this.withoutPayments = withoutPayments;
	}

	/**
	 * The order matters: target schema update, target tenant, source connection and schema update,
	 * source tenant, users, then the transactional part that depends on the user mapping.
	 */
	public void run() {
		// importPayments resolves accounts through the map from importAccounts, so this
		// combination is rejected before any database is opened.
		if (withoutAccounts && !withoutPayments) {
			ConsoleLogger.getInstance().logError("To import the payments, the accounts need to be imported, too!");
			return;
		}

		Util.initialize(targetWorkspaceDir, ConsoleLogger.getInstance());

		try {
			// The target schema is updated before any tenant is read from it.
			DatabaseConnection targetConnection = new DatabaseConnection(targetWorkspaceDir);
			targetConnection.doUpdates(new DatabaseUpdateRunner(ConsoleLogger.getInstance(), targetWorkspaceDir));
			// Exact, case-sensitive name match; the first tenant with that name wins.
			for (Tenant tenant : Tenant.getAllTenants()) {
				if (targetTenantName.equals(tenant.getName())) {
					targetTenant = tenant;
					break;
				}
			}
			if (targetTenant == null) {
				ConsoleLogger.getInstance().logError("Unknown target tenant: " + targetTenantName);
				return;
			}

			JdbcSettings sourceJdbcSettings = new JdbcSettings(sourceWorkspaceDir);
			// A separate server, so the source and target databases are open at the same time.
			sourceServer = DatabaseConnection.createNewEbeanServer(sourceJdbcSettings);
			DatabaseUpdateRunner runner = new DatabaseUpdateRunner(ConsoleLogger.getInstance(), sourceWorkspaceDir);
			// The detected source database type is also stored on the shared DatabaseConnection
			// instance and reused for the update scripts below.
			DBType dbType = runner.checkDatabaseConnection(sourceServer, null, sourceJdbcSettings.getSchema());
			DatabaseConnection.getInstance().setDbType(dbType);
			// Every script the runner reports for the source is executed before any source entity
			// is read.
			Map<Integer, String> updateMap = runner.findDatabaseUpdateScripts(sourceServer, dbType);
			for (Integer version : updateMap.keySet()) {
				runner.executeUpdate(sourceServer, dbType, sourceJdbcSettings.getSchema(), updateMap.get(version), version);
			}
			// Queried through sourceServer; Tenant.getAllTenants above reads the target database
			// instead.
			for (Tenant tenant : sourceServer.find(Tenant.class).findList()) {
				if (sourceTenantName.equals(tenant.getName())) {
					sourceTenant = tenant;
					break;
				}
			}
			if (sourceTenant == null) {
				ConsoleLogger.getInstance().logError("Unknown source tenant: " + sourceTenantName);
				return;
			}

			// Maps each source BankUser to its imported target BankUser; null or empty ends the
			// run before any account is touched.
			Map<BankUser, BankUser> bankUserMap = importUsers();
			if (bankUserMap == null || bankUserMap.isEmpty()) {
				ConsoleLogger.getInstance().logError("No users imported!");
				return;
			}

			// Accounts, originators, recipients and payments are committed together; if a step
			// throws, the transaction is closed without commit. Users were imported before this
			// transaction began and are not part of it.
			try (Transaction t = DB.beginTransaction()) {
				Map<Account, Account> importedAccountsMap = null;
				if (!withoutAccounts) {
					Map<BankSettings, BankSettings> banksMap = new HashMap<>();
					// Each source bank is mapped to the bank of the target user it was imported
					// as; a source bank shared by several users keeps the target bank of the last
					// pair visited.
					for (BankUser sourceBankUser : bankUserMap.keySet()) {
						banksMap.put(sourceBankUser.getBank(), bankUserMap.get(sourceBankUser).getBank());
					}
					importedAccountsMap = importAccounts(banksMap);
				}
				if (!withoutRecipients) {
					// Recipients are saved on behalf of whichever target user the map yields
					// first; the check above guarantees the map is not empty.
					User user = bankUserMap.values().iterator().next().getUser();
					importOriginatorsAndRecipients(user);
				}
				// importedAccountsMap is null only when accounts were skipped.
				if (!withoutPayments && importedAccountsMap != null) {
					importPayments(importedAccountsMap);
				}
				t.commit();
			}
		} catch(Throwable e) {
			ConsoleLogger.getInstance().logError("Migration failed!", e);
		} finally {
			DatabaseConnection.shutdown();
			// sourceServer is still null when the failure happened before the source connection
			// was opened.
			if (sourceServer != null) {
				sourceServer.shutdown(true, false);
			}
		}
	}

	/**
	 * Runs the shared user import with overrides that limit it to the source tenant and redirect
	 * it to the target tenant. Before it starts, it offers the runner a remaining-user count from
	 * a target web license. Afterwards it copies preferences and Yubikeys once per imported user
	 * and returns the runner's source-to-target BankUser map.
	 */
	private Map<BankUser, BankUser> importUsers() {
		// The runner is given every user of the source database; the tenant overrides below decide
		// what is imported.
		AbstractUserImportRunner runner = new AbstractUserImportRunner(sourceWorkspaceDir, null, sourceServer.find(User.class).findList()) {
			private Map<User, File> sourceUserKeyDirs;
			private Map<User, File> targetUserKeyDirs;

			// Rethrows instead of handling, so any import failure reaches the catch block in run.
			@Override
			protected void handleThrowable(Throwable t) {
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				}
				throw new RuntimeException(t);
			}

			@Override
			protected List<Tenant> getImportingUserTenants() {
				List<Tenant> result = new ArrayList<>();
				result.add(sourceTenant);
				return result;
			}

			@Override
			protected List<Tenant> findCorrespondingTenants(List<Tenant> tenants) {
				List<Tenant> result = super.findCorrespondingTenants(tenants);
				if (!sourceTenant.getName().equals(targetTenant.getName())) {
					Iterator<Tenant> iterator = result.iterator();
					while (iterator.hasNext()) {
						Tenant t = iterator.next();
						if (t.getName().equals(sourceTenant.getName())) {
							iterator.remove();
							break;
						}
					}
					result.add(targetTenant);
					return result;
				}
				return result;
			}

			@Override
			protected boolean askUserOverwrite(String userName) {
				return true;
			}

			@Override
			protected File getSourceKeyDirectory(User sourceUser) {
				if ((sourceUserKeyDirs != null) && sourceUserKeyDirs.containsKey(sourceUser)) {
					return sourceUserKeyDirs.get(sourceUser);
				}
				File result = super.getSourceKeyDirectory(sourceUser);
				// A null result from the superclass is accepted without prompting; only a path
				// that is not a directory triggers the prompt.
				if ((result != null) && (!result.isDirectory())) {
					System.out.println("Did not find key directory for user " + sourceUser.getName() + ", please enter the correct path [empty to ignore user keys]:");
					Scanner scanner = new Scanner(new FilterInputStream(System.in) {
						@Override
						public void close() {
						}
					});
					try {
						// Repeats until the input is an existing directory or an empty line; an
						// empty line gives null, which means the user's keys are ignored.
						do {
							String input = scanner.nextLine();
							if ((input != null) && (!input.isEmpty())) {
								result = new File(input);
							} else {
								result = null;
							}
						} while ((result != null) && (!result.isDirectory()));
					} finally {
						// Closing this Scanner leaves System.in open for the prompt of the next user.
						scanner.close();
					}
				}
				// Created lazily; storing null still makes containsKey true, so the prompt is not
				// repeated.
				if (sourceUserKeyDirs == null) {
					sourceUserKeyDirs = new HashMap<>();
				}
				sourceUserKeyDirs.put(sourceUser, result);
				return result;
			}

			@Override
			protected File getTargetKeyDirectory(User user, boolean createDir, File applicationKeyDir) throws IOException {
				if ((targetUserKeyDirs != null) && targetUserKeyDirs.containsKey(user)) {
					return targetUserKeyDirs.get(user);
				}
				if ((user.getKeyDirectory() != null) && (!Util.getKeyDirectory(user).getAbsolutePath().startsWith(targetWorkspaceDir.getAbsolutePath()))) {
					// ignore key directory of import workspace
					user.setKeyDirectory(null);
				}
				// The user always gets a new, unused directory name under keys of the target
				// workspace, stored relative to it.
				user.setKeyDirectory(buildKeyDirForUser(user));
				File result = new File(targetWorkspaceDir, user.getKeyDirectory());
				// The directory is only created on disk when the caller asks for it; the result of
				// mkdirs is not checked.
				if (createDir) {
					result.mkdirs();
				}
				if (targetUserKeyDirs == null) {
					targetUserKeyDirs = new HashMap<>();
				}
				targetUserKeyDirs.put(user, result);
				return result;
			}
		};
		runner.setSource(sourceServer);
		LicenseHandler licenseHandler = new LicenseHandler(ConsoleLogger.getInstance(), true);
		License webLicense = null;
		// Looks for a target-tenant user whose web license passes the check and has free user
		// slots; every qualifying user is tried, and the last license the runner accepts wins.
		for (User u : User.getAll()) {
			if (u.getTenants().contains(targetTenant) && u.getWebLicense() != null && licenseHandler.checkLicense(u) == AbstractLicenseHandler.LicenseCheckResult.OK) {
				try {
					String numberString = licenseHandler.getLicenceProperties(u.getWebLicense()).getProperty("NUMBER_OF_USERS");
					if (numberString != null) {
						// Free slots are the license's NUMBER_OF_USERS minus the users on that
						// license with security medium DUMMY; for example 10 with 3 such users
						// gives 7.
						int n = Integer.valueOf(numberString) - DB.find(User.class).where().eq("webLicense", u.getWebLicense()).eq("securityMedium", User.SecurityMedium.DUMMY).findCount();
						// The license is remembered only when the runner accepts the count.
						if (runner.setRemainingUserNumber(n)) {
							webLicense = u.getWebLicense();
						}
					}
				} catch (IOException | NumberFormatException e) {
					// An unreadable license or a non-numeric NUMBER_OF_USERS is logged, and the
					// loop moves on to the next user.
					ConsoleLogger.getInstance().logWarning("Failed to detect remaining users for license " + u.getWebLicense().getId(), e);
				}
			}
		}
		if (webLicense != null) {
			ConsoleLogger.getInstance().logInfo("Using license " + webLicense.getId());
		}
		// Performs the actual user import; failures propagate through handleThrowable.
		runner.run();
		// A user can own several BankUsers, so preferences and Yubikeys are copied only for the
		// first BankUser of each user.
		Set<User> migratedUsers = new HashSet<>();
		for (BankUser sourceBankUser : runner.getImportedBankUsers().keySet()) {
			if (migratedUsers.contains(sourceBankUser.getUser())) {
				continue;
			}
			migratedUsers.add(sourceBankUser.getUser());
			BankUser targetBankUser = runner.getImportedBankUsers().get(sourceBankUser);
			// Imported users without a web license get the license chosen above.
			if ((targetBankUser.getUser().getWebLicense() == null) && (webLicense != null)) {
				targetBankUser.getUser().setWebLicense(webLicense);
				targetBankUser.getUser().save();
			}
			// Existing target preferences are not looked up, so every source preference becomes a
			// new target row.
			for (Preference preference : sourceServer.find(Preference.class).where().eq("user", sourceBankUser.getUser()).findList()) {
				Preference targetPreference = new Preference();
				targetPreference.setUser(targetBankUser.getUser());
				targetPreference.setApplicationId(preference.getApplicationId());
				targetPreference.setKey(preference.getKey());
				targetPreference.setValue(preference.getValue());
				targetPreference.save();
			}
			// Yubikeys are copied the same way, as new target rows bound to the target user.
			for (Yubikey yubikey : sourceServer.find(Yubikey.class).where().eq("user", sourceBankUser.getUser()).findList()) {
				Yubikey targetYubikey = new Yubikey();
				targetYubikey.setUser(targetBankUser.getUser());
				targetYubikey.setPublicId(yubikey.getPublicId());
				targetYubikey.setUsedSince(yubikey.getUsedSince());
				targetYubikey.save();
			}
		}
		return runner.getImportedBankUsers();
	}

	/**
	 * For each source-to-target bank pair, the target bank's accounts are loaded once and each
	 * source account is matched against them with findAccount. An unmatched account is created,
	 * and every account is then overwritten with the source's fields and saved. The returned
	 * source-to-target map drives importPayments.
	 */
	private Map<Account, Account> importAccounts(Map<BankSettings, BankSettings> banksMap) {
		Map<Account, Account> result = new HashMap<>();
		for (BankSettings sourceBank : banksMap.keySet()) {
			BankSettings targetBank = banksMap.get(sourceBank);
			List<Account> targetBankAccounts = Account.findAccountsForBank(targetBank);
			for (Account sourceAccount : sourceServer.find(Account.class).where().eq("bank", sourceBank).findList()) {
				Account targetAccount = findAccount(targetBankAccounts, sourceAccount);
				if (targetAccount == null) {
					targetAccount = new Account();
					targetAccount.setBank(targetBank);
					// Adding the new account to the list lets later source accounts of the same
					// bank match it instead of creating duplicates.
					targetBankAccounts.add(targetAccount);
					targetAccount.setName(sourceAccount.getName());
				} else if (!Account.getDefaultDisplayName(targetAccount).equals(sourceAccount.getName())) {
					targetAccount.setName(sourceAccount.getName());
				}
				// These fields are copied for both matched and new accounts, so target values are
				// replaced by the source's.
				targetAccount.setDescription(sourceAccount.getDescription());
				targetAccount.setAccountHolder(sourceAccount.getAccountHolder());
				targetAccount.setAccountHolderHTD(sourceAccount.getAccountHolderHTD());
				targetAccount.setGermanBankCode(sourceAccount.getGermanBankCode());
				targetAccount.setGermanAccountNumber(sourceAccount.getGermanAccountNumber());
				targetAccount.setFrenchBankCode(sourceAccount.getFrenchBankCode());
				targetAccount.setFrenchBranchCode(sourceAccount.getFrenchBranchCode());
				targetAccount.setFrenchAccountNumber(sourceAccount.getFrenchAccountNumber());
				targetAccount.setFrenchCheckCode(sourceAccount.getFrenchCheckCode());
				targetAccount.setIban(sourceAccount.getIban());
				targetAccount.setBic(sourceAccount.getBic());
				targetAccount.setNationalAccountNumber(sourceAccount.getNationalAccountNumber());
				targetAccount.setNationalBankCode(sourceAccount.getNationalBankCode());
				targetAccount.setCurrency(sourceAccount.getCurrency());
				targetAccount.setCmIdentification(sourceAccount.getCmIdentification());
				targetAccount.setCreditLimit(sourceAccount.getCreditLimit());
				targetAccount.setInvestmentAmount(sourceAccount.getInvestmentAmount());
				targetAccount.setInfoText(sourceAccount.getInfoText());
				targetAccount.setType(sourceAccount.getType());
				targetAccount.setUseVirtualBalances(sourceAccount.getUseVirtualBalances());
				targetAccount.setVirtualStartBalance(sourceAccount.getVirtualStartBalance());
				targetAccount.setVirtualStartDate(sourceAccount.getVirtualStartDate());
				targetAccount.setIgnoreAccountInformation(sourceAccount.getIgnoreAccountInformation());
				targetAccount.save();
				result.put(sourceAccount, targetAccount);
			}
		}
		return result;
	}

	/**
	 * NFD splits accented letters into a base letter and a combining mark, and the regex drops
	 * everything except ASCII letters, digits and spaces, so Bäckerei 2 becomes Backerei 2. A name
	 * left empty falls back to the user id.
	 */
	private String buildKeyDirForUser(User user) {
		String normalized = Normalizer.normalize(user.getName(), Normalizer.Form.NFD).replaceAll("[^A-Za-z0-9 ]", "");
		if (normalized.length() == 0) {
			normalized = String.valueOf(user.getId());
		}
		String dir = "./keys/" + normalized;
		File file;
		int counter = 1;
		// Appends .1, .2 and so on while a directory with that name exists in the target
		// workspace, for example ./keys/Backerei 2 then ./keys/Backerei 2.1.
		do {
			file = new File(targetWorkspaceDir, dir);
			if (file.isDirectory()) {
				dir = "./keys/" + normalized + "." + counter++;
			}
		} while (file.isDirectory());
		return dir;
	}

	/**
	 * Tries the rules in order and returns the first match: all identifying fields equal, then
	 * IBAN, then the old German number, then the French codes, then the national number. Null
	 * means no target account matched, and importAccounts creates a new one.
	 */
	private Account findAccount(List<Account> allTargetAccountsList, Account sourceAccount) {
		for (Account targetAccount : allTargetAccountsList) {
			// The first pass looks for a target account whose identifying fields all equal those
			// of the source (StringUtils.valuesDiffer false), before any of the narrower rules below
			// are tried.
			if (!StringUtils.valuesDiffer(sourceAccount.getIban(), targetAccount.getIban())
					&& !StringUtils.valuesDiffer(sourceAccount.getBic(), targetAccount.getBic())
					&& !StringUtils.valuesDiffer(sourceAccount.getGermanAccountNumber(), targetAccount.getGermanAccountNumber())
					&& !StringUtils.valuesDiffer(sourceAccount.getGermanBankCode(), targetAccount.getGermanBankCode())
					&& !StringUtils.valuesDiffer(sourceAccount.getNationalAccountNumber(), targetAccount.getNationalAccountNumber())
					&& !StringUtils.valuesDiffer(sourceAccount.getNationalBankCode(), targetAccount.getNationalBankCode())
					&& !StringUtils.valuesDiffer(sourceAccount.getCurrency(), targetAccount.getCurrency())) {
				return targetAccount;
			}
		}

		// IBAN
		if (sourceAccount.getIban() != null) {
			// Candidates share the IBAN, and their currency is not reported as differing by
			// StringUtils.valuesDiffer.
			List<Account> targetIbanAccountsList = new ArrayList<>();
			for (Account targetAccount : allTargetAccountsList) {
				if (sourceAccount.getIban().equals(targetAccount.getIban()) && !StringUtils.valuesDiffer(sourceAccount.getCurrency(), targetAccount.getCurrency())) {
					targetIbanAccountsList.add(targetAccount);
				}
			}
			// Exactly one candidate is taken directly; zero candidates fall through to the German
			// rule.
			if (targetIbanAccountsList.size() == 1) {
				return targetIbanAccountsList.get(0);
			}
			// With several candidates but no source BIC, no choice is made here and the later
			// rules decide.
			if (sourceAccount.getBic() != null) {
				// several accounts with this IBAN, narrow down by BIC
				if (targetIbanAccountsList.size() > 1) {
					List<Account> targetIbanBicAccountsList = new ArrayList<>();
					for (Account targetAccount : targetIbanAccountsList) {
						if (sourceAccount.getBic().equals(targetAccount.getBic())) {
							targetIbanBicAccountsList.add(targetAccount);
						}
					}
					if (targetIbanBicAccountsList.size() != 0) {
						return targetIbanBicAccountsList.get(0);
					}
					// fall back to an account without BIC
					for (Account targetAccount : targetIbanAccountsList) {
						if (targetAccount.getBic() == null) {
							return targetAccount;
						}
					}
				}
			}
		}

		// OLD German account number
		if (sourceAccount.getGermanBankCode() != null && sourceAccount.getGermanAccountNumber() != null) {
			// Account numbers are compared after left-padding with zeros to ten characters, so
			// 12345 and 0012345 both become 0000012345.
			String normalizedAccountNumber = StringUtils.fillUpFromLeft(sourceAccount.getGermanAccountNumber(), '0', 10);
			for (Account targetAccount : allTargetAccountsList) {
				// Bank code and currency must also match, and the target currency must be set.
				if (targetAccount.getGermanAccountNumber() != null
						&& normalizedAccountNumber.equals(StringUtils.fillUpFromLeft(targetAccount.getGermanAccountNumber(), '0', 10))
						&& sourceAccount.getGermanBankCode().equals(targetAccount.getGermanBankCode())
						&& targetAccount.getCurrency() != null && sourceAccount.getCurrency().equals(targetAccount.getCurrency())) {
					return targetAccount;
				}
			}
		}

		// French bank code, branch code, account number
		if (sourceAccount.getFrenchBankCode() != null && sourceAccount.getFrenchBranchCode() != null && sourceAccount.getFrenchAccountNumber() != null) {
			// The French rule compares bank code, branch code and account number only; currency is
			// not checked.
			for (Account targetAccount : allTargetAccountsList) {
				if (targetAccount.getFrenchAccountNumber() != null && targetAccount.getFrenchAccountNumber().equals(sourceAccount.getFrenchAccountNumber())
						&& sourceAccount.getFrenchBankCode().equals(targetAccount.getFrenchBankCode())
						&& sourceAccount.getFrenchBranchCode().equals(targetAccount.getFrenchBranchCode())) {
					return targetAccount;
				}
			}
		}

		// National (non IBAN) account number
		if (sourceAccount.getNationalAccountNumber() != null) {
			// Candidates share the national account number and currency.
			List<Account> targetNationalAccountsList = new ArrayList<>();
			for (Account targetAccount : allTargetAccountsList) {
				if (sourceAccount.getNationalAccountNumber().equals(targetAccount.getNationalAccountNumber())
						&& sourceAccount.getCurrency().equals(targetAccount.getCurrency())) {
					targetNationalAccountsList.add(targetAccount);
				}
			}
			if (targetNationalAccountsList.size() == 1) {
				return targetNationalAccountsList.get(0);
			}
			if (targetNationalAccountsList.size() > 1) {
				// Among several candidates, a matching national bank code wins, then a matching
				// BIC; values count as matching when StringUtils.valuesDiffer reports no
				// difference.
				for (Account targetAccount : targetNationalAccountsList) {
					if (!StringUtils.valuesDiffer(sourceAccount.getNationalBankCode(), targetAccount.getNationalBankCode())) {
						return targetAccount;
					}
				}
				for (Account targetAccount : targetNationalAccountsList) {
					if (!StringUtils.valuesDiffer(sourceAccount.getBic(), targetAccount.getBic())) {
						return targetAccount;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Originators are matched in the target tenant by payment type and name, and only missing ones
	 * are created; existing originators are left unchanged. Recipients are matched by tenant,
	 * payment type and account number, where the target bank code is either empty or equal. A new
	 * recipient gets a display name that is unique in the target tenant. An existing one only
	 * gains the source bank code when its own is empty.
	 */
	private void importOriginatorsAndRecipients(User user) {
		for (PaymentOriginator sourcePaymentOriginator : sourceServer.find(PaymentOriginator.class).where().eq("tenant", sourceTenant).findList()) {
			PaymentOriginator targetPaymentOriginator = PaymentOriginator.findOriginatorByName(sourcePaymentOriginator.getPaymentType(), sourcePaymentOriginator.getName(), targetTenant);
			if (targetPaymentOriginator == null) {
				targetPaymentOriginator = new PaymentOriginator();
				targetPaymentOriginator.setTenant(targetTenant);
				targetPaymentOriginator.setPaymentType(sourcePaymentOriginator.getPaymentType());
				targetPaymentOriginator.setName(sourcePaymentOriginator.getName());
				targetPaymentOriginator.setOriginatorInfo(sourcePaymentOriginator.getOriginatorInfo());
				targetPaymentOriginator.save();
			}
		}
		for (PaymentRecipient sourcePaymentRecipient : sourceServer.find(PaymentRecipient.class).where().eq("tenant", sourceTenant).findList()) {
			// At most one row is fetched, so any target recipient with a matching number stops a
			// duplicate from being created.
			PaymentRecipient targetPaymentRecipient = DB.find(PaymentRecipient.class).where()
					.eq("tenant", targetTenant)
					.eq("paymentType", sourcePaymentRecipient.getPaymentType())
					.eq("accountNumber", sourcePaymentRecipient.getAccountNumber())
					.or(Expr.isNull("bankCode"), Expr.eq("bankCode", sourcePaymentRecipient.getBankCode()))
				.setMaxRows(1).findOne();
			if (targetPaymentRecipient == null) {
				targetPaymentRecipient = new PaymentRecipient();
				targetPaymentRecipient.setTenant(targetTenant);
				targetPaymentRecipient.setPaymentType(sourcePaymentRecipient.getPaymentType());
				targetPaymentRecipient.setDisplayName(sourcePaymentRecipient.getDisplayName());
				int counter = 0;
				// Adds a numeric suffix until no non-historic recipient of the same type has the
				// name, for example Rent, then Rent.1, then Rent.2.
				while (PaymentRecipient.findNonHistoricRecipientByDisplayName(sourcePaymentRecipient.getPaymentType(), targetPaymentRecipient.getDisplayName(), targetTenant) != null) {
					String displayName = sourcePaymentRecipient.getDisplayName();
					counter++;
					targetPaymentRecipient.setDisplayName(displayName + "." + counter);
				}
				targetPaymentRecipient.setName(sourcePaymentRecipient.getName());
				targetPaymentRecipient.setAccountNumber(sourcePaymentRecipient.getAccountNumber());
				targetPaymentRecipient.setBankCode(sourcePaymentRecipient.getBankCode());
				targetPaymentRecipient.setBankName(sourcePaymentRecipient.getBankName());
				targetPaymentRecipient.setPurpose(sourcePaymentRecipient.getPurpose());
				targetPaymentRecipient.setSepaMandateId(sourcePaymentRecipient.getSepaMandateId());
				targetPaymentRecipient.setRecipientInfo(sourcePaymentRecipient.getRecipientInfo());
				// Recipients are saved on behalf of the user passed in from run.
				targetPaymentRecipient.save(user, false);
			} else if (targetPaymentRecipient.getBankCode() == null && sourcePaymentRecipient.getBankCode() != null) {
				targetPaymentRecipient.setBankCode(sourcePaymentRecipient.getBankCode());
				targetPaymentRecipient.save(user, false);
			}
		}
	}

	/**
	 * Folders are matched by name in the target tenant and created when missing. Open payments,
	 * periodic payments and templates of the source tenant's banks are always created as new rows,
	 * each on the target account mapped from its source account. Rows whose account was not
	 * imported are skipped.
	 */
	private void importPayments(Map<Account, Account> importedAccountsMap) {
		Map<PaymentFolder, PaymentFolder> importedPaymentFolder = new HashMap<>();
		for (PaymentFolder sourcePaymentFolder : sourceServer.find(PaymentFolder.class).where().eq("tenant", sourceTenant).findList()) {
			PaymentFolder targetPaymentFolder = PaymentFolder.findByName(sourcePaymentFolder.getName(), targetTenant);
			if (targetPaymentFolder == null) {
				targetPaymentFolder = new PaymentFolder();
				targetPaymentFolder.setName(sourcePaymentFolder.getName());
				targetPaymentFolder.setTenant(targetTenant);
				DB.save(targetPaymentFolder);
			}
			// Every source folder gets an entry, so the lookups below only yield null when a
			// payment has no folder.
			importedPaymentFolder.put(sourcePaymentFolder, targetPaymentFolder);
		}

		for (OpenPayment sourceOpenPayment : sourceServer.find(OpenPayment.class).where().eq("bank.tenant", sourceTenant).findList()) {
			// Payments on accounts missing from the map are skipped.
			Account targetAccount = importedAccountsMap.get(sourceOpenPayment.getAccount());
			if (targetAccount == null) {
				continue;
			}
			OpenPayment targetOpenPayment = new OpenPayment();
			targetOpenPayment.setBank(targetAccount.getBank());
			targetOpenPayment.setAccount(targetAccount);
			targetOpenPayment.setPmtType(sourceOpenPayment.getPmtType());
			targetOpenPayment.setOrderType(sourceOpenPayment.getOrderType());
			targetOpenPayment.setFileType(sourceOpenPayment.getFileType());
			targetOpenPayment.setCredit(sourceOpenPayment.isCredit());
			targetOpenPayment.setUrgent(sourceOpenPayment.isUrgent());
			targetOpenPayment.setRecipient(sourceOpenPayment.getRecipient());
			targetOpenPayment.setAmount(sourceOpenPayment.getAmount());
			targetOpenPayment.setAmountCurrency(sourceOpenPayment.getAmountCurrency());
			targetOpenPayment.setPurpose(sourceOpenPayment.getPurpose());
			targetOpenPayment.setExecutionDate(sourceOpenPayment.getExecutionDate());
			targetOpenPayment.setPaymentData(sourceOpenPayment.getPaymentData());
			targetOpenPayment.setFolder(importedPaymentFolder.get(sourceOpenPayment.getFolder()));
			targetOpenPayment.setSalaryPayment(sourceOpenPayment.getSalaryPayment());
			User createdUser;
			if (sourceOpenPayment.getCreatedUser() != null) {
				// The creator is looked up by name in the target database rather than by the
				// source entity.
				createdUser = User.getUser(sourceOpenPayment.getCreatedUser().getName());
			} else {
				createdUser = null;
			}
			targetOpenPayment.save(createdUser, false);
		}

		for (PeriodicPayment sourcePeriodicPayment : sourceServer.find(PeriodicPayment.class).where().eq("bank.tenant", sourceTenant).findList()) {
			Account targetAccount = importedAccountsMap.get(sourcePeriodicPayment.getAccount());
			if (targetAccount == null) {
				continue;
			}
			PeriodicPayment targetPeriodicPayment = new PeriodicPayment();
			targetPeriodicPayment.setBank(targetAccount.getBank());
			targetPeriodicPayment.setAccount(targetAccount);
			targetPeriodicPayment.setPmtType(sourcePeriodicPayment.getPmtType());
			targetPeriodicPayment.setOrderType(sourcePeriodicPayment.getOrderType());
			targetPeriodicPayment.setFileType(sourcePeriodicPayment.getFileType());
			targetPeriodicPayment.setCredit(sourcePeriodicPayment.isCredit());
			targetPeriodicPayment.setUrgent(sourcePeriodicPayment.isUrgent());
			targetPeriodicPayment.setRecipient(sourcePeriodicPayment.getRecipient());
			targetPeriodicPayment.setAmount(sourcePeriodicPayment.getAmount());
			targetPeriodicPayment.setAmountCurrency(sourcePeriodicPayment.getAmountCurrency());
			targetPeriodicPayment.setPurpose(sourcePeriodicPayment.getPurpose());
			targetPeriodicPayment.setExecutionInterval(sourcePeriodicPayment.getExecutionInterval());
			targetPeriodicPayment.setFirstExecutionDate(sourcePeriodicPayment.getFirstExecutionDate());
			targetPeriodicPayment.setLastExecutionDate(sourcePeriodicPayment.getLastExecutionDate());
			targetPeriodicPayment.setPreviousExecutionDate(sourcePeriodicPayment.getPreviousExecutionDate());
			targetPeriodicPayment.setNextExecutionDate(sourcePeriodicPayment.getNextExecutionDate());
			targetPeriodicPayment.setPaymentData(sourcePeriodicPayment.getPaymentData());
			targetPeriodicPayment.setGenericPurpose(sourcePeriodicPayment.getGenericPurpose());
			targetPeriodicPayment.setFolder(importedPaymentFolder.get(sourcePeriodicPayment.getFolder()));
			targetPeriodicPayment.setSalaryPayment(sourcePeriodicPayment.getSalaryPayment());
			User createdUser;
			if (sourcePeriodicPayment.getCreatedUser() != null) {
				createdUser = User.getUser(sourcePeriodicPayment.getCreatedUser().getName());
			} else {
				createdUser = null;
			}
			targetPeriodicPayment.save(createdUser, false);
		}

		for (PaymentTemplate sourcePaymentTemplate : sourceServer.find(PaymentTemplate.class).where().eq("bank.tenant", sourceTenant).findList()) {
			Account targetAccount = importedAccountsMap.get(sourcePaymentTemplate.getAccount());
			if (targetAccount == null) {
				continue;
			}
			PaymentTemplate targetPaymentTemplate = new PaymentTemplate();
			targetPaymentTemplate.setBank(targetAccount.getBank());
			targetPaymentTemplate.setName(sourcePaymentTemplate.getName());
			int counter = 1;
			// Adds .1, .2 and so on until findTemplateByName finds no template with the name; that
			// lookup takes no bank or tenant.
			while (PaymentTemplate.findTemplateByName(targetPaymentTemplate.getName()) != null) {
				targetPaymentTemplate.setName(sourcePaymentTemplate.getName() + "." + counter++);
			}
			targetPaymentTemplate.setAccount(targetAccount);
			targetPaymentTemplate.setPmtType(sourcePaymentTemplate.getPmtType());
			targetPaymentTemplate.setOrderType(sourcePaymentTemplate.getOrderType());
			targetPaymentTemplate.setFileType(sourcePaymentTemplate.getFileType());
			targetPaymentTemplate.setCredit(sourcePaymentTemplate.isCredit());
			targetPaymentTemplate.setUrgent(sourcePaymentTemplate.isUrgent());
			targetPaymentTemplate.setRecipient(sourcePaymentTemplate.getRecipient());
			targetPaymentTemplate.setAmount(sourcePaymentTemplate.getAmount());
			targetPaymentTemplate.setAmountCurrency(sourcePaymentTemplate.getAmountCurrency());
			targetPaymentTemplate.setGenericPurpose(sourcePaymentTemplate.getGenericPurpose());
			targetPaymentTemplate.setPaymentData(sourcePaymentTemplate.getPaymentData());
			targetPaymentTemplate.setSalaryPayment(sourcePaymentTemplate.getSalaryPayment());
			targetPaymentTemplate.save();
		}
	}

	/**
	 * Reads name-value flags and boolean switches from the arguments, in any order. Unknown
	 * arguments are ignored, and both tenant names default to DEFAULT.
	 */
	public static void main(String[] args) {
		File sourceWorkspaceDir = null;
		File targetWorkspaceDir = null;
		String sourceTenant = "DEFAULT";
		String targetTenant = "DEFAULT";
		boolean withoutAccounts = false;
		boolean withoutRecipients = false;
		boolean withoutPayments = false;
		for (int i = 0; (args != null) && (i < args.length); i++) {
			// A value flag is only honoured when another argument follows it; as the last argument
			// it is silently ignored.
			if ("--sourceWorkspaceDir".equals(args[i]) && (i < args.length - 1)) {
				sourceWorkspaceDir = new File(args[++i]);
			} else if ("--targetWorkspaceDir".equals(args[i]) && (i < args.length - 1)) {
				targetWorkspaceDir = new File(args[++i]);
			} else if ("--sourceTenant".equals(args[i]) && (i < args.length - 1)) {
				sourceTenant = args[++i];
			} else if ("--targetTenant".equals(args[i]) && (i < args.length - 1)) {
				targetTenant = args[++i];
			} else if ("--withoutAccounts".equals(args[i])) {
				withoutAccounts = true;
			} else if ("--withoutRecipients".equals(args[i])) {
				withoutRecipients = true;
			} else if ("--withoutPayments".equals(args[i])) {
				withoutPayments = true;
			}
		}

		// Both workspace directories are required and must exist; otherwise only the usage text is
		// printed and nothing is imported.
		if ((sourceWorkspaceDir == null) || !sourceWorkspaceDir.isDirectory() || (targetWorkspaceDir == null) || !targetWorkspaceDir.isDirectory()) {
			System.err.println("Usage: java -jar bl-banking-workspace-import-tool.jar --sourceWorkspaceDir <...> --targetWorkspaceDir <...> [--sourceTenant <...> --targetTenant <...> --withoutAccounts --withoutRecipients --withoutPayments]");
			return;
		}
		new WorkspaceImport(sourceWorkspaceDir, targetWorkspaceDir, sourceTenant, targetTenant, withoutAccounts, withoutRecipients, withoutPayments).run();
	}

}

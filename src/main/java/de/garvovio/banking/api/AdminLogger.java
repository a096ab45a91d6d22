/*
 * Turns administrative actions (logins, bank, user, tenant, key, directory scanner, scheduler,
 * preference and database operations) into human-readable audit lines. Each public method fills a
 * MessageFormat pattern with the acting admin's name and ID plus details of the affected objects
 * and writes the result at info level through the injected BLLogger. Most methods then pass the
 * same raw objects to a static method of the same-package Logger class, always after the text
 * line, so an exception in the Logger call still leaves the info line written. Private helpers
 * choose between pattern variants based on the target user's isLocalUser and isAdmin flags; they
 * only return patterns and never log. Placeholders {0} and {1} hold the admin's name and ID in
 * every message except the two migration-finished ones.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DirectoryScanner;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.Yubikey;
import de.garvovio.util.BLLogger;

import java.text.MessageFormat;

/**
 * Holds no state besides the wrapped BLLogger, so each line depends only on the arguments and the
 * getter values of the passed objects at the moment of the call.
 */
public class AdminLogger {

	/**
	 * Receives every text line; the structured records go to the static Logger class, which this
	 * field never touches.
	 */
	private final BLLogger logger;

	/**
	 * The BLLogger is stored as given; a null here only shows up later as a NullPointerException
	 * on the first log call.
	 */
	public AdminLogger(BLLogger logger) {
		this.logger = logger;
	}

	/**
	 * A non-null securityType selects the longer pattern and is printed through its toString after
	 * "Using a"; a null one ends the sentence after the IP. Logger receives only admin and IP, so
	 * the security type exists only in the text line.
	 */
	public void logAdminLoginSuccessful(User admin, String ipAddress, Yubikey.SecurityType securityType) {
		if (securityType != null) {
			// If getId returns a number, MessageFormat formats it with the default locale's number
			// format, so an ID of 1234 prints as "1,234" under an English locale; this applies to
			// every numeric placeholder in this class.
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has logged in successfully from IP {2}. Using a {3}.",
					admin.getName(), admin.getId(), ipAddress, securityType));
		} else {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has logged in successfully from IP {2}.", admin.getName(),
					admin.getId(), ipAddress));
		}
		Logger.logAdminLoginSuccessful(admin, ipAddress);
	}

	/**
	 * The IP appears in the text only when a non-empty reason is given: a null or empty reason
	 * selects the short pattern, which drops both reason and IP. Logger still receives reason and
	 * ipAddress unchanged.
	 */
	public void logAdminLoginFailed(User admin, String reason, String ipAddress) {
		if (reason != null && !reason.isEmpty()) {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) failed to log in: {2} (IP: {3})", admin.getName(),
					admin.getId(), reason, ipAddress));
		} else {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) failed to log in.", admin.getName(), admin.getId()));
		}
		Logger.logAdminLoginFailed(admin, reason, ipAddress);
	}

	/**
	 * Single pattern with no user-type variants; the IP is placed in parentheses after the lock
	 * notice.
	 */
	public void logAdminLocked(User admin, String ipAddress) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has been locked. (IP: {2})", admin.getName(), admin.getId(),
				ipAddress));
		Logger.logAdminLocked(admin, ipAddress);
	}

	/**
	 * Bank patterns quote the display name and show the bank ID, both read from the BankSettings
	 * at call time. The modified and deleted variants below use the same shape and also pass the
	 * whole BankSettings to Logger.
	 */
	public void logBankCreated(User admin, BankSettings bank) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has created bank \"{2}\" (ID={3}).", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId()));
		Logger.logBankCreated(admin, bank);
	}

	public void logBankModified(User admin, BankSettings bank) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified bank \"{2}\" (ID={3}).", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId()));
		Logger.logBankModified(admin, bank);
	}

	public void logBankDeleted(User admin, BankSettings bank) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has deleted bank \"{2}\" (ID={3}).", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId()));
		Logger.logBankDeleted(admin, bank);
	}

	/**
	 * Argument positions are fixed: admin in {0}/{1}, user in {2}/{3}, bank in {4}/{5}. The helper
	 * changes only the wording around those slots.
	 */
	public void logBankAddedUser(User admin, User user, BankSettings bank) {
		logger.logInfo(MessageFormat.format(getUserAddedToBankMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId(), bank.getDisplayName(), bank.getBankId()));
		Logger.logBankAddedUser(admin, user, bank);
	}
	/**
	 * Builds four variants from two flags: isLocalUser adds "local", isAdmin adds "with admin
	 * permissions". For example, a non-local non-admin passes both checks and reaches the last
	 * return. Most user-message helpers below repeat this two-level check.
	 */
	private String getUserAddedToBankMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has added local user \"{2}\" (ID={3}) with admin permissions to bank \"{4}\" (ID={5}).";
			}
			return "\"{0}\" (ID={1}) has added local user \"{2}\" (ID={3}) to bank \"{4}\" (ID={5}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has added user \"{2}\" (ID={3}) with admin permissions to bank \"{4}\" (ID={5}).";
		}
		return "\"{0}\" (ID={1}) has added user \"{2}\" (ID={3}) to bank \"{4}\" (ID={5}).";
	}

	/**
	 * Same argument layout as logBankAddedUser. The helper picks "removed ... from" wording with
	 * the same four user variants.
	 */
	public void logBankRemovedUser(User admin, User user, BankSettings bank) {
		logger.logInfo(MessageFormat.format(getUserRemovedFromBankMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId(), bank.getDisplayName(), bank.getBankId()));
		Logger.logBankRemovedUser(admin, user, bank);
	}
	private String getUserRemovedFromBankMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has removed local user \"{2}\" (ID={3}) with admin permissions from bank \"{4}\" (ID={5}).";
			}
			return "\"{0}\" (ID={1}) has removed local user \"{2}\" (ID={3}) from bank \"{4}\" (ID={5}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has removed user \"{2}\" (ID={3}) with admin permissions from bank \"{4}\" (ID={5}).";
		}
		return "\"{0}\" (ID={1}) has removed user \"{2}\" (ID={3}) from bank \"{4}\" (ID={5}).";
	}

	/**
	 * A null or empty newDefaultUser is logged as removal of the subscriber ID; any other value as
	 * a change to that value, shown in quotes at {6}. Unlike most methods here, nothing is passed
	 * to Logger, so this change appears only in the text log.
	 */
	public void logUserChangedDefaultUser(User admin, User user, BankSettings bank, String newDefaultUser) {
		if (newDefaultUser != null && !newDefaultUser.isEmpty()) {
			logger.logInfo(MessageFormat.format(
					"\"{0}\" (ID={1}) has changed the subscriber ID for user \"{2}\" (ID={3}) with the bank \"{4}\" (ID={5}) to \"{6}\".",
					admin.getName(), admin.getId(), user.getName(), user.getId(), bank.getDisplayName(), bank.getBankId(),
					newDefaultUser));
		} else {
			logger.logInfo(MessageFormat.format(
					"\"{0}\" (ID={1}) has removed the subscriber ID for user \"{2}\" (ID={3}) with the bank \"{4}\" (ID={5}).",
					admin.getName(), admin.getId(), user.getName(), user.getId(), bank.getDisplayName(), bank.getBankId()));
		}
	}

	/**
	 * The bank must already carry its new name. {2} takes oldName and {4} takes the current
	 * display name, so the line reads renamed "Old" (ID=7) to "New". Logger gets the NAME field
	 * with the old value only.
	 */
	public void logBankRenamed(User admin, BankSettings bank, String oldName) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has renamed bank \"{2}\" (ID={3}) to \"{4}\".", admin.getName(),
				admin.getId(), oldName, bank.getBankId(), bank.getDisplayName()));
		Logger.logBankModified(admin, bank, Logger.BankField.NAME, oldName);
	}

	/**
	 * The old URL comes from the argument and the new one from bank.getUrl, so the bank must
	 * already be updated. Logger records field URL with oldUrl.
	 */
	public void logBankUrlChanged(User admin, BankSettings bank, String oldUrl) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has changed URL of bank \"{2}\" (ID={3}) from \"{4}\" to \"{5}\".", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId(), oldUrl, bank.getUrl()));
		Logger.logBankModified(admin, bank, Logger.BankField.URL, oldUrl);
	}

	/**
	 * Same shape as the URL change: the argument supplies the old host ID, the bank supplies the
	 * new one, and Logger gets field HOST_ID with the old value.
	 */
	public void logBankHostIdChanged(User admin, BankSettings bank, String oldHostId) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has changed host ID of bank \"{2}\" (ID={3}) from \"{4}\" to \"{5}\".", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId(), oldHostId, bank.getHostId()));
		Logger.logBankModified(admin, bank, Logger.BankField.HOST_ID, oldHostId);
	}

	/**
	 * The new value comes from getCountryCode, so the text shows whatever code form the bank
	 * stores next to the old value passed in.
	 */
	public void logBankCountryChanged(User admin, BankSettings bank, String oldCountry) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has changed country of bank \"{2}\" (ID={3}) from \"{4}\" to \"{5}\".", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId(), oldCountry, bank.getCountryCode()));
		Logger.logBankModified(admin, bank, Logger.BankField.COUNTRY, oldCountry);
	}

	/**
	 * Old customer ID from the argument, new one from the bank. Logger gets field CUSTOMER_ID with
	 * the old value.
	 */
	public void logBankCustomerIdChanged(User admin, BankSettings bank, String oldCustomerId) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has changed customer ID of bank \"{2}\" (ID={3}) from \"{4}\" to \"{5}\".",
				admin.getName(), admin.getId(), bank.getDisplayName(), bank.getBankId(), oldCustomerId, bank.getCustomerId()));
		Logger.logBankModified(admin, bank, Logger.BankField.CUSTOMER_ID, oldCustomerId);
	}

	/**
	 * No old value is passed in. Logger's old value is derived by negating the current flag, which
	 * treats the change as a toggle. Example: if getTransportOnly now returns true, the text shows
	 * "true" and Logger records "false" as the old value.
	 */
	public void logBankTransportOnlyChanged(User admin, BankSettings bank) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has set the \"transport only\" flag for bank \"{2}\" (ID={3}) to \"{4}\".", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId(), bank.getTransportOnly()));
		Logger.logBankModified(admin, bank, Logger.BankField.TRANSPORT_ONLY, String.valueOf(!bank.getTransportOnly()));
	}

	/**
	 * Same toggle derivation as for transport only. A currently false isVopActivated produces old
	 * value "true" for Logger.
	 */
	public void logBankVopActivatedChanged(User admin, BankSettings bank) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has set the \"VOP activated\" flag for bank \"{2}\" (ID={3}) to \"{4}\".", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId(), bank.isVopActivated()));
		Logger.logBankModified(admin, bank, Logger.BankField.VOP_ACTIVATED, String.valueOf(!bank.isVopActivated()));
	}

	/**
	 * Uses the same negation to derive Logger's old value, here from isVopMandatory.
	 */
	public void logBankVopMandatoryChanged(User admin, BankSettings bank) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has set the \"VOP mandatory\" flag for bank \"{2}\" (ID={3}) to \"{4}\".", admin.getName(),
				admin.getId(), bank.getDisplayName(), bank.getBankId(), bank.isVopMandatory()));
		Logger.logBankModified(admin, bank, Logger.BankField.VOP_MANDATORY, String.valueOf(!bank.isVopMandatory()));
	}

	/**
	 * The old version comes from the argument and the new one from getProtocolVersion. Logger gets
	 * field EBICS_VERSION with the old value.
	 */
	public void logEbicsVersionChanged(User admin, BankSettings bank, String oldVersion) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has changed EBICS version of bank \"{2}\" (ID={3}) from \"{4}\" to \"{5}\".",
				admin.getName(), admin.getId(), bank.getDisplayName(), bank.getBankId(), oldVersion,
				bank.getProtocolVersion()));
		Logger.logBankModified(admin, bank, Logger.BankField.EBICS_VERSION, oldVersion);
	}

	/**
	 * keyType fills {2} in the text and also names the Logger field: keyType "K" resolves to
	 * BankField.valueOf("K_DIGEST"). Enum valueOf is case-sensitive and throws
	 * IllegalArgumentException for an unknown name. The text line is already written by then, so
	 * it remains without a Logger entry. Unlike the other bank changes, Logger receives the new
	 * hash, not an old value.
	 */
	public void logBankDigestModified(User admin, String keyType, BankSettings bank, String newHash) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has changed expected {2} hash of bank \"{3}\" (ID={4}) to \"{5}\".", admin.getName(),
				admin.getId(), keyType, bank.getDisplayName(), bank.getBankId(), newHash));
		Logger.logBankModified(admin, bank, Logger.BankField.valueOf(keyType + "_DIGEST"), newHash);
	}

	/**
	 * bank.getTenant() must already return the destination tenant, which fills {6}/{7}; oldTenant
	 * fills {4}/{5}. Logger receives oldTenant and the updated bank.
	 */
	public void logBankMovedToTenant(User admin, BankSettings bank, Tenant oldTenant) {
		logger.logInfo(MessageFormat.format(
				"\"{0}\" (ID={1}) has moved bank \"{2}\" (ID={3}) from tenant \"{4}\" (ID={5}) to \"{6}\" (ID={7}).",
				admin.getName(), admin.getId(), bank.getDisplayName(), bank.getBankId(), oldTenant.getName(),
				oldTenant.getId(), bank.getTenant().getName(), bank.getTenant().getId()));
		Logger.logBankMovedToTenant(admin, bank, oldTenant);
	}

	/**
	 * The user's name and ID come from the User object at call time, so for a new user the ID must
	 * already be assigned before this is called, or the line shows whatever getId returns.
	 */
	public void logUserCreated(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserCreatedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId()));
		Logger.logUserCreated(admin, user);
	}
	/**
	 * Same four-way isLocalUser/isAdmin choice as the other user helpers; only the verb changes.
	 */
	private String getUserCreatedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has created local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has created local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has created user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has created user \"{2}\" (ID={3}).";
	}

	/**
	 * Logs that the user was modified without naming what changed; the specific field methods
	 * further down record details.
	 */
	public void logUserModified(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserModifiedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId()));
		Logger.logUserModified(admin, user);
	}
	private String getUserModifiedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has modified local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has modified local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has modified user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has modified user \"{2}\" (ID={3}).";
	}

	/**
	 * The User object is read after deletion, so its getters must still return name and ID when
	 * this runs.
	 */
	public void logUserDeleted(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserDeletedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId()));
		Logger.logUserDeleted(admin, user);
	}
	private String getUserDeletedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has deleted local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has deleted local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has deleted user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has deleted user \"{2}\" (ID={3}).";
	}

	/**
	 * Same layout and variant choice as create, modify and delete, with "reset" wording.
	 */
	public void logUserReset(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserResetMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId()));
		Logger.logUserReset(admin, user);
	}
	private String getUserResetMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has reset local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has reset local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has reset user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has reset user \"{2}\" (ID={3}).";
	}

	/**
	 * Logs an admin locking another user; logAdminLocked above takes no acting admin and records
	 * the lock with an IP instead.
	 */
	public void logUserLocked(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserLockedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId()));
		Logger.logUserLocked(admin, user);
	}
	private String getUserLockedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has locked local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has locked local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has locked user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has locked user \"{2}\" (ID={3}).";
	}

	/**
	 * Same four variants, worded as a reset of the password error counter.
	 */
	public void logUserResetErrorCounter(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserResetErrorCounterMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId()));
		Logger.logUserResetErrorCounter(admin, user);
	}
	private String getUserResetErrorCounterMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has reset password error counter for local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has reset password error counter for local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has reset password error counter for user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has reset password error counter for user \"{2}\" (ID={3}).";
	}

	/**
	 * oldName fills {2} and the user's current name fills {4}, so the user must already carry the
	 * new name when this runs.
	 */
	public void logUserRenamed(User admin, User user, String oldName) {
		logger.logInfo(MessageFormat.format(getUserRenamedMessage(user), admin.getName(), admin.getId(), oldName,
				user.getId(), user.getName()));
		Logger.logUserRenamed(admin, user, oldName);
	}

	/**
	 * The text shows the user's current name and the new given name from getGivenName.
	 * oldFirstName does not appear in the text and goes only to Logger.
	 */
	public void logUserFirstNameChanged(User admin, User user, String oldFirstName) {
		logger.logInfo(MessageFormat.format(getUserFirstNameChangedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId(), user.getGivenName()));
		Logger.logUserFirstNameChanged(admin, user, oldFirstName);
	}

	/**
	 * Mirrors the given-name method with getFamilyName; oldLastName reaches only Logger.
	 */
	public void logUserLastNameChanged(User admin, User user, String oldLastName) {
		logger.logInfo(MessageFormat.format(getUserLastNameChangedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId(), user.getFamilyName()));
		Logger.logUserLastNameChanged(admin, user, oldLastName);
	}
	
	/**
	 * The variant flags are read from the already-renamed user, and {4} sits at the end of each
	 * pattern for the new name.
	 */
	private String getUserRenamedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has renamed local user \"{2}\" (ID={3}) with admin permissions to \"{4}\".";
			}
			return "\"{0}\" (ID={1}) has renamed local user \"{2}\" (ID={3}) to \"{4}\".";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has renamed user \"{2}\" (ID={3}) with admin permissions to \"{4}\".";
		}
		return "\"{0}\" (ID={1}) has renamed user \"{2}\" (ID={3}) to \"{4}\".";
	}

	private String getUserFirstNameChangedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has changed the given name for local user \"{2}\" (ID={3}) with admin permissions to \"{4}\".";
			}
			return "\"{0}\" (ID={1}) has changed the given name for local user \"{2}\" (ID={3}) to \"{4}\".";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has changed the given name for user \"{2}\" (ID={3}) with admin permissions to \"{4}\".";
		}
		return "\"{0}\" (ID={1}) has changed the given name for user \"{2}\" (ID={3}) to \"{4}\".";
	}

	private String getUserLastNameChangedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has changed the family name for local user \"{2}\" (ID={3}) with admin permissions to \"{4}\".";
			}
			return "\"{0}\" (ID={1}) has changed the family name for local user \"{2}\" (ID={3}) to \"{4}\".";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has changed the family name for user \"{2}\" (ID={3}) with admin permissions to \"{4}\".";
		}
		return "\"{0}\" (ID={1}) has changed the family name for user \"{2}\" (ID={3}) to \"{4}\".";
	}

	/**
	 * Dispatches on the user's current isAdmin value, so it must run after the change is applied:
	 * true logs a grant, false a removal. Both branches end in the same
	 * Logger.logUserChangedAdminPrivileges call.
	 */
	public void logUserChangedAdminPrivileges(User admin, User user) {
		if (user.isAdmin()) {
			logUserGrantedAdminPrivileges(admin, user);
		} else {
			logUserRemovedAdminPrivileges(admin, user);
		}
	}

	/**
	 * Logger receives no grant or removal flag here, only admin and user; the direction appears
	 * only in the text.
	 */
	public void logUserGrantedAdminPrivileges(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserGrantedAdminPrivilegesMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId()));
		Logger.logUserChangedAdminPrivileges(admin, user);
	}
	/**
	 * Only two variants, because admin status is the subject of the message and no "with admin
	 * permissions" suffix is added.
	 */
	private String getUserGrantedAdminPrivilegesMessage(User user) {
		if (user.isLocalUser()) {
			return "\"{0}\" (ID={1}) has granted admin privileges to local user \"{2}\" (ID={3}).";
		}
		return "\"{0}\" (ID={1}) has granted admin privileges to user \"{2}\" (ID={3}).";
	}

	public void logUserRemovedAdminPrivileges(User admin, User user) {
		logger.logInfo(MessageFormat.format(getUserRemovedAdminPrivilegesMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId()));
		Logger.logUserChangedAdminPrivileges(admin, user);
	}
	private String getUserRemovedAdminPrivilegesMessage(User user) {
		if (user.isLocalUser()) {
			return "\"{0}\" (ID={1}) has removed admin privileges from local user \"{2}\" (ID={3}).";
		}
		return "\"{0}\" (ID={1}) has removed admin privileges from user \"{2}\" (ID={3}).";
	}

	/**
	 * newValue true routes to the grant wording and false to the removal wording; each branch
	 * passes the matching boolean to Logger.
	 */
	public void logUserChangedPermission(User admin, User user, String permissionShortDescription, boolean newValue) {
		if (newValue) {
			logUserGrantedPermission(admin, user, permissionShortDescription);
		} else {
			logUserRemovedPermission(admin, user, permissionShortDescription);
		}
	}
	
	/**
	 * Here {2} is the permission description and the user moves to {3}/{4}. The description is
	 * inserted unquoted, so it must read as a verb phrase after "the permission to".
	 */
	public void logUserGrantedPermission(User admin, User user, String permissionShortDescription) {
		logger.logInfo(MessageFormat.format(getUserGrantedPermissionMessage(user), admin.getName(), admin.getId(),
				permissionShortDescription, user.getName(), user.getId()));
		Logger.logUserChangedPermission(admin, user, permissionShortDescription, true);
	}
	private String getUserGrantedPermissionMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has granted the permission to {2} to local user \"{3}\" (ID={4}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has granted the permission to {2} to local user \"{3}\" (ID={4}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has granted the permission to {2} to user \"{3}\" (ID={4}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has granted the permission to {2} to user \"{3}\" (ID={4}).";
	}

	/**
	 * Same argument order as the grant method: description at {2}, user at {3}/{4}, with Logger
	 * receiving false.
	 */
	public void logUserRemovedPermission(User admin, User user, String permissionShortDescription) {
		logger.logInfo(MessageFormat.format(getUserRemovedPermissionMessage(user), admin.getName(), admin.getId(),
				permissionShortDescription, user.getName(), user.getId()));
		Logger.logUserChangedPermission(admin, user, permissionShortDescription, false);
	}
	private String getUserRemovedPermissionMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has removed the permission to {2} for local user \"{3}\" (ID={4}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has removed the permission to {2} for local user \"{3}\" (ID={4}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has removed the permission to {2} for user \"{3}\" (ID={4}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has removed the permission to {2} for user \"{3}\" (ID={4}).";
	}

	/**
	 * The pattern depends on both newPermissionKey and the user's flags. The key itself never
	 * appears in the text, only in the Logger call.
	 */
	public void logUserChangedSalaryPermission(User admin, User user, String newPermissionKey) {
		logger.logInfo(MessageFormat.format(getUserChangedSalaryPermissionMessage(user, newPermissionKey), admin.getName(),
				admin.getId(), user.getName(), user.getId()));
		Logger.logUserChangedSalaryPermission(admin, user, newPermissionKey);
	}
	/**
	 * A switch on a String throws NullPointerException when newPermissionKey is null. Any key
	 * other than "0", "1" and "2", including an empty string, falls to the generic "modified"
	 * wording. Every case ends in a return, so no case falls through.
	 */
	private String getUserChangedSalaryPermissionMessage(User user, String newPermissionKey) {
		switch (newPermissionKey) {
			case "0": // Change to: Sign salary payments and see and create own salary payments
				if (user.isLocalUser()) {
					if (user.isAdmin()) {
						return "\"{0}\" (ID={1}) has granted all salary payment permissions for local user \"{2}\" (ID={3}) with admin permissions.";
					}
					return "\"{0}\" (ID={1}) has granted all salary payment permissions for local user \"{2}\" (ID={3}).";
				}
				if (user.isAdmin()) {
					return "\"{0}\" (ID={1}) has granted all salary payment permissions for user \"{2}\" (ID={3}) with admin permissions.";
				}
				return "\"{0}\" (ID={1}) has granted all salary payment permissions for user \"{2}\" (ID={3}).";
			case "1": // Change to: Sign salary payments, but can not see or create own salary payments
				if (user.isLocalUser()) {
					if (user.isAdmin()) {
						return "\"{0}\" (ID={1}) has set permissions to sign, but not see or create salary payments for local user \"{2}\" (ID={3}) with admin permissions.";
					}
					return "\"{0}\" (ID={1}) has set permissions to sign, but not see or create salary payments for local user \"{2}\" (ID={3}).";
				}
				if (user.isAdmin()) {
					return "\"{0}\" (ID={1}) has set permissions to sign, but not see or create salary payments for user \"{2}\" (ID={3}) with admin permissions.";
				}
				return "\"{0}\" (ID={1}) has set permissions to sign, but not see or create salary payments for user \"{2}\" (ID={3}).";
			case "2": // Remove permission for salary payments
				if (user.isLocalUser()) {
					if (user.isAdmin()) {
						return "\"{0}\" (ID={1}) has removed all salary payment permissions for local user \"{2}\" (ID={3}) with admin permissions.";
					}
					return "\"{0}\" (ID={1}) has removed all salary payment permissions for local user \"{2}\" (ID={3}).";
				}
				if (user.isAdmin()) {
					return "\"{0}\" (ID={1}) has removed all salary payment permissions for user \"{2}\" (ID={3}) with admin permissions.";
				}
				return "\"{0}\" (ID={1}) has removed all salary payment permissions for user \"{2}\" (ID={3}).";
			default:
				if (user.isLocalUser()) {
					if (user.isAdmin()) {
						return "\"{0}\" (ID={1}) has modified salary payment permissions for local user \"{2}\" (ID={3}) with admin permissions.";
					}
					return "\"{0}\" (ID={1}) has modified salary payment permissions for local user \"{2}\" (ID={3}).";
				}
				if (user.isAdmin()) {
					return "\"{0}\" (ID={1}) has modified salary payment permissions for user \"{2}\" (ID={3}) with admin permissions.";
				}
				return "\"{0}\" (ID={1}) has modified salary payment permissions for user \"{2}\" (ID={3}).";
		}
	}

	/**
	 * Tenant patterns use the tenant's name and ID at {2}/{3}; the whole Tenant goes to Logger.
	 */
	public void logTenantCreated(User admin, Tenant tenant) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has created tenant \"{2}\" (ID={3}).", admin.getName(),
				admin.getId(), tenant.getName(), tenant.getId()));
		Logger.logTenantCreated(admin, tenant);
	}

	public void logTenantDeleted(User admin, Tenant tenant) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has deleted tenant \"{2}\" (ID={3}).", admin.getName(),
				admin.getId(), tenant.getName(), tenant.getId()));
		Logger.logTenantDeleted(admin, tenant);
	}

	/**
	 * The tenant must already carry its new name: oldName fills {2} and getName fills {4}.
	 */
	public void logTenantRenamed(User admin, Tenant tenant, String oldName) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has renamed tenant \"{2}\" (ID={3}) to \"{4}\".", admin.getName(),
				admin.getId(), oldName, tenant.getId(), tenant.getName()));
		Logger.logTenantRenamed(admin, tenant, oldName);
	}

	/**
	 * @param oldLimit null if unlimited
	 */
	public void logTenantChangedUserLimit(User admin, Tenant tenant, Integer oldLimit) {
		// The tenant's getUserCount value serves as the new limit, both for choosing the pattern
		// and for {5}; oldLimit fills {4}. Patterns that leave out {4} or {5} simply ignore those
		// extra arguments.
		logger.logInfo(MessageFormat.format(getTenantChangedUserLimitMessage(oldLimit, tenant.getUserCount()), admin.getName(),
				admin.getId(), tenant.getName(), tenant.getId(), oldLimit, tenant.getUserCount()));
		Logger.logTenantChangedUserLimit(admin, tenant, oldLimit);
	}
	/**
	 * A null oldLimit selects "set the user limit to {5}". With an old limit present, a null
	 * newLimit gives "removed"; otherwise "changed from {4} to {5}". For example, old 5 and new 10
	 * yield "from 5 to 10".
	 */
	private String getTenantChangedUserLimitMessage(Integer oldLimit, Integer newLimit) {
		if (oldLimit == null) {
			return "\"{0}\" (ID={1}) has set the user limit for tenant \"{2}\" (ID={3}) to {5}.";
		} else {
			if (newLimit == null) {
				return "\"{0}\" (ID={1}) has removed the user limit for tenant \"{2}\" (ID={3}).";
			} else {
				return "\"{0}\" (ID={1}) has changed the user limit for tenant \"{2}\" (ID={3}) from {4} to {5}.";
			}
		}
	}

	/**
	 * Same admin, user, container layout as the bank membership messages, with the tenant in
	 * {4}/{5}.
	 */
	public void logTenantAddedUser(User admin, User user, Tenant tenant) {
		logger.logInfo(MessageFormat.format(getUserAddedToTenantMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId(), tenant.getName(), tenant.getId()));
		Logger.logTenantAddedUser(admin, user, tenant);
	}
	private String getUserAddedToTenantMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has added local user \"{2}\" (ID={3}) with admin permissions to tenant \"{4}\" (ID={5}).";
			}
			return "\"{0}\" (ID={1}) has added local user \"{2}\" (ID={3}) to tenant \"{4}\" (ID={5}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has added user \"{2}\" (ID={3}) with admin permissions to tenant \"{4}\" (ID={5}).";
		}
		return "\"{0}\" (ID={1}) has added user \"{2}\" (ID={3}) to tenant \"{4}\" (ID={5}).";
	}

	/**
	 * Mirrors logTenantAddedUser with "removed ... from tenant" wording.
	 */
	public void logTenantDroppedUser(User admin, User user, Tenant tenant) {
		logger.logInfo(MessageFormat.format(getUserDroppedFromTenantMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId(), tenant.getName(), tenant.getId()));
		Logger.logTenantDroppedUser(admin, user, tenant);
	}
	private String getUserDroppedFromTenantMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has removed local user \"{2}\" (ID={3}) with admin permissions from tenant \"{4}\" (ID={5}).";
			}
			return "\"{0}\" (ID={1}) has removed local user \"{2}\" (ID={3}) from tenant \"{4}\" (ID={5}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has removed user \"{2}\" (ID={3}) with admin permissions from tenant \"{4}\" (ID={5}).";
		}
		return "\"{0}\" (ID={1}) has removed user \"{2}\" (ID={3}) from tenant \"{4}\" (ID={5}).";
	}

	/**
	 * The user's admin flag adds "with admin permissions" even though the message is about tenant
	 * managing privileges; the two are logged independently.
	 */
	public void logTenantGrantManagingUserPrivileges(User admin, User user, Tenant tenant) {
		logger.logInfo(MessageFormat.format(getTenantUserAddedToManagingUsersMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId(), tenant.getName(), tenant.getId()));
		Logger.logTenantGrantManagingUserPrivileges(admin, user, tenant);
	}
	private String getTenantUserAddedToManagingUsersMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has granted managing user privileges to local user \"{2}\" (ID={3}) with admin permissions for tenant \"{4}\" (ID={5}).";
			}
			return "\"{0}\" (ID={1}) has granted managing user privileges to local user \"{2}\" (ID={3}) for tenant \"{4}\" (ID={5}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has granted managing user privileges to user \"{2}\" (ID={3}) with admin permissions for tenant \"{4}\" (ID={5}).";
		}
		return "\"{0}\" (ID={1}) has granted managing user privileges to user \"{2}\" (ID={3}) for tenant \"{4}\" (ID={5}).";
	}

	/**
	 * Same variants as the grant method, worded as removal of managing privileges.
	 */
	public void logTenantRemoveManagingUserPrivileges(User admin, User user, Tenant tenant) {
		logger.logInfo(MessageFormat.format(getTenantUserRemovedFromManagingUsersMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId(), tenant.getName(), tenant.getId()));
		Logger.logTenantRemoveManagingUserPrivileges(admin, user, tenant);
	}
	private String getTenantUserRemovedFromManagingUsersMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has removed managing user privileges from local user \"{2}\" (ID={3}) with admin permissions for tenant \"{4}\" (ID={5}).";
			}
			return "\"{0}\" (ID={1}) has removed managing user privileges from local user \"{2}\" (ID={3}) for tenant \"{4}\" (ID={5}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has removed managing user privileges from user \"{2}\" (ID={3}) with admin permissions for tenant \"{4}\" (ID={5}).";
		}
		return "\"{0}\" (ID={1}) has removed managing user privileges from user \"{2}\" (ID={3}) for tenant \"{4}\" (ID={5}).";
	}

	/**
	 * Records the removal of all keys at once; no per-key detail is written or passed to Logger.
	 */
	public void logDeletedAllYubikeysForUser(User admin, User user) {
		logger.logInfo(MessageFormat.format(getDeleteAllYubikeysForUserMessage(user), admin.getName(), admin.getId(),
				user.getName(), user.getId()));
		Logger.logDeletedAllYubikeysForUser(admin, user);
	}
	private String getDeleteAllYubikeysForUserMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has removed all authentication keys for local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has removed all authentication keys for local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has removed all authentication keys for user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has removed all authentication keys for user \"{2}\" (ID={3}).";
	}

	/**
	 * The Yubikey object goes only to Logger; the text line does not say which key was added.
	 */
	public void logYubikeyAdded(User admin, User user, Yubikey yubikey) {
		logger.logInfo(MessageFormat.format(getYubikeyAddedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId()));
		Logger.logYubikeyAdded(admin, user, yubikey);
	}
	private String getYubikeyAddedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has added an authentication key for local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has added an authentication key for local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has added an authentication key for user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has added an authentication key for user \"{2}\" (ID={3}).";
	}

	/**
	 * Like the add method, the key is identified only in the Logger call.
	 */
	public void logYubikeyDeleted(User admin, User user, Yubikey yubikey) {
		logger.logInfo(MessageFormat.format(getYubikeyDeletedMessage(user), admin.getName(), admin.getId(), user.getName(),
				user.getId()));
		Logger.logYubikeyDeleted(admin, user, yubikey);
	}
	private String getYubikeyDeletedMessage(User user) {
		if (user.isLocalUser()) {
			if (user.isAdmin()) {
				return "\"{0}\" (ID={1}) has deleted an authentication key for local user \"{2}\" (ID={3}) with admin permissions.";
			}
			return "\"{0}\" (ID={1}) has deleted an authentication key for local user \"{2}\" (ID={3}).";
		}
		if (user.isAdmin()) {
			return "\"{0}\" (ID={1}) has deleted an authentication key for user \"{2}\" (ID={3}) with admin permissions.";
		}
		return "\"{0}\" (ID={1}) has deleted an authentication key for user \"{2}\" (ID={3}).";
	}

	/**
	 * The bank is read through the scanner, so getBank must be non-null. The text includes the
	 * scanner ID, bank name and ID, and the watched directory.
	 */
	public void logDirectoryScannerCreated(User admin, DirectoryScanner directoryScanner) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has created a directory scanner (ID={2}) for bank \"{3}\" (ID={4}) on directory \"{5}\".", admin.getName(),
				admin.getId(), directoryScanner.getId(), directoryScanner.getBank().getDisplayName(), directoryScanner.getBank().getBankId(), directoryScanner.getDirectory()));
		Logger.logDirectoryScannerCreated(admin, directoryScanner);
	}

	/**
	 * Same fields as creation, read from the scanner as it is at call time.
	 */
	public void logDirectoryScannerDeleted(User admin, DirectoryScanner directoryScanner) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has deleted a directory scanner (ID={2}) for bank \"{3}\" (ID={4}) on directory \"{5}\".", admin.getName(),
				admin.getId(), directoryScanner.getId(), directoryScanner.getBank().getDisplayName(), directoryScanner.getBank().getBankId(), directoryScanner.getDirectory()));
		Logger.logDirectoryScannerDeleted(admin, directoryScanner);
	}

	/**
	 * oldBank supplies {3}/{4} and the scanner's current bank supplies {5}/{6}. Logger receives
	 * the display names as old and new values, not the bank IDs.
	 */
	public void logDirectoryScannerChangedBank(User admin, DirectoryScanner directoryScanner, BankSettings oldBank) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified a directory scanner (ID={2}) and changed the bank from \"{3}\" (ID={4}) to \"{5}\" (ID={6}).", admin.getName(),
				admin.getId(), directoryScanner.getId(), oldBank.getDisplayName(), oldBank.getBankId(), directoryScanner.getBank().getDisplayName(), directoryScanner.getBank().getBankId()));
		Logger.logDirectoryScannerChanged(admin, directoryScanner, Logger.DirectoryScannerField.BANK, oldBank.getDisplayName(), directoryScanner.getBank().getDisplayName());
	}

	/**
	 * The old directory is passed in and the new one is read from the scanner, so the scanner must
	 * already be updated. Logger receives the field, old value and new value.
	 */
	public void logDirectoryScannerChangedDirectory(User admin, DirectoryScanner directoryScanner, String oldDirectory) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified a directory scanner (ID={2}) and changed the directory from \"{3}\" to \"{4}\".", admin.getName(),
				admin.getId(), directoryScanner.getId(), oldDirectory, directoryScanner.getDirectory()));
		Logger.logDirectoryScannerChanged(admin, directoryScanner, Logger.DirectoryScannerField.DIRECTORY, oldDirectory, directoryScanner.getDirectory());
	}

	/**
	 * Regex values are quoted as plain text; MessageFormat does not parse argument values, so
	 * braces or quotes in the regex print unchanged.
	 */
	public void logDirectoryScannerChangedRegex(User admin, DirectoryScanner directoryScanner, String oldRegex) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified a directory scanner (ID={2}) and changed the file regex from \"{3}\" to \"{4}\".", admin.getName(),
				admin.getId(), directoryScanner.getId(), oldRegex, directoryScanner.getRegEx()));
		Logger.logDirectoryScannerChanged(admin, directoryScanner, Logger.DirectoryScannerField.REG_EX, oldRegex, directoryScanner.getRegEx());
	}

	/**
	 * Same old-versus-current pattern, using getArchiveDirectory for the new value.
	 */
	public void logDirectoryScannerChangedArchiveDir(User admin, DirectoryScanner directoryScanner, String oldArchiveDir) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified a directory scanner (ID={2}) and changed the archive directory from \"{3}\" to \"{4}\".", admin.getName(),
				admin.getId(), directoryScanner.getId(), oldArchiveDir, directoryScanner.getArchiveDirectory()));
		Logger.logDirectoryScannerChanged(admin, directoryScanner, Logger.DirectoryScannerField.ARCHIVE_DIR, oldArchiveDir, directoryScanner.getArchiveDirectory());
	}

	/**
	 * The old order or file type comes from the argument and the new one from getOrderOrFileType.
	 */
	public void logDirectoryScannerChangedOrderOrFileType(User admin, DirectoryScanner directoryScanner, String oldOrderOrFileType) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified a directory scanner (ID={2}) and changed the order/file type from \"{3}\" to \"{4}\".", admin.getName(),
				admin.getId(), directoryScanner.getId(), oldOrderOrFileType, directoryScanner.getOrderOrFileType()));
		Logger.logDirectoryScannerChanged(admin, directoryScanner, Logger.DirectoryScannerField.ORDER_OR_FILE_TYPE, oldOrderOrFileType, directoryScanner.getOrderOrFileType());
	}

	/**
	 * Text only, with no Logger call. The int ID is formatted as a number, so 12345 prints as
	 * "12,345" under an English default locale.
	 */
	public void logAccountModified(User admin, int accountId) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified the account with ID={2}.", admin.getName(),
				admin.getId(), accountId));
	}

	/**
	 * Writes only the count line, which ends with a colon, and makes no Logger call. The
	 * individual changes are recorded by logPreferenceModifiedDetail. A counter of 0 still logs "0
	 * preference setting(s):".
	 */
	public void logPreferencesModified(User admin, int counter) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has modified {2} preference setting(s):", admin.getName(), admin.getId(), counter));
	}
	/**
	 * A null tenant delegates to the tenant-less overload, which writes its own text and Logger
	 * entry; otherwise the tenant's name and ID are appended. oldValue appears only in the Logger
	 * call, never in the text.
	 */
	public void logPreferenceModifiedDetail(User admin, Tenant tenant, DatabasePreferenceConstant prefKey, String oldValue, String newValue) {
		if (tenant == null) {
			logPreferenceModifiedDetail(admin, prefKey, oldValue, newValue);
		} else {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has set the value \"{2}\" for preference {3} for tenant \"{4}\" (ID={5}).", admin.getName(), admin.getId(), newValue, prefKey.toString(), tenant.getName(), tenant.getId()));
			Logger.logPreferenceModifiedDetail(admin, tenant, prefKey, oldValue, newValue);
		}
	}
	/**
	 * prefKey is printed through its toString and newValue in quotes as given; the old value again
	 * reaches only Logger.
	 */
	public void logPreferenceModifiedDetail(User admin, DatabasePreferenceConstant prefKey, String oldValue, String newValue) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has set the value \"{2}\" for preference {3}.", admin.getName(), admin.getId(), newValue, prefKey.toString()));
		Logger.logPreferenceModifiedDetail(admin, prefKey, oldValue, newValue);
	}

	/**
	 * Parameterless beyond the admin: the line does not say how much data the cleanup removed.
	 */
	public void logPreferencesCleanedUpTransfers(User admin) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has executed a transfer data cleanup.", admin.getName(), admin.getId()));
		Logger.logPreferencesCleanedUpTransfers(admin);
	}

	/**
	 * Same shape as the transfer cleanup, with its own Logger method.
	 */
	public void logPreferencesCleanedUpDes(User admin) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has executed a EDS/VEU data cleanup.", admin.getName(), admin.getId()));
		Logger.logPreferencesCleanedUpDes(admin);
	}

	/**
	 * Same shape again, for the CM cleanup.
	 */
	public void logPreferencesCleanedUpCm(User admin) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has executed a CM data cleanup.", admin.getName(), admin.getId()));
		Logger.logPreferencesCleanedUpCm(admin);
	}

	/**
	 * Records only that the deletion ran; no count of deleted statements is passed.
	 */
	public void logDeletedObsoleteMt940Statements(User admin) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has deleted obsolete MT940 statements for which the corresponding camt.053 statement already exists.", admin.getName(), admin.getId()));
		Logger.logDeletedObsoleteMt940Statements(admin);
	}

	/**
	 * The database type name, URL and user name are written verbatim into the text and passed
	 * unchanged to Logger.
	 */
	public void logDatabaseMigrationStarted(User admin, String dbTypeName, String url, String dbUserName) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has startet a database migration to {2} with URL \"{3}\" and database user \"{4}\".", admin.getName(), admin.getId(), dbTypeName, url, dbUserName));
		Logger.logDatabaseMigrationStarted(admin, dbTypeName, url, dbUserName);
	}

	/**
	 * The finish messages name the target first and put the admin last, at {3}/{4}. Both failure
	 * and success are written at info level.
	 */
	public void logDatabaseMigrationFinishedError(User admin, String dbTypeName, String url, String dbUserName) {
		logger.logInfo(MessageFormat.format("Failed to complete database migration to {0} with URL \"{1}\" and database user \"{2}\" that was started by \"{3}\" (ID={4}).", dbTypeName, url, dbUserName, admin.getName(), admin.getId()));
		Logger.logDatabaseMigrationFinishedError(admin, dbTypeName, url, dbUserName);
	}

	/**
	 * Same argument order as the failure message; only the opening wording differs.
	 */
	public void logDatabaseMigrationFinishedSuccess(User admin, String dbTypeName, String url, String dbUserName) {
		logger.logInfo(MessageFormat.format("Successfully finished database migration to {0} with URL \"{1}\" and database user \"{2}\" that was started by \"{3}\" (ID={4}).", dbTypeName, url, dbUserName, admin.getName(), admin.getId()));
		Logger.logDatabaseMigrationFinishedSuccess(admin, dbTypeName, url, dbUserName);
	}

	/**
	 * The query text is placed verbatim inside quotes. MessageFormat does not parse argument
	 * values, so braces or quotes in the SQL print unchanged.
	 */
	public void logExecutedCustomSqlQuery(User admin, String query) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has executed a custom SQL query that changed no data: \"{2}\"", admin.getName(), admin.getId(), query));
		Logger.logExecutedCustomSqlQuery(admin, query);
	}
	/**
	 * nRowsModified is formatted as a number, so 1500 rows appear as "1,500" under an English
	 * default locale; a count of 0 is still logged as an update.
	 */
	public void logExecutedCustomSqlUpdate(User admin, String query, int nRowsModified) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has executed a custom SQL query that modified {2} table row(s): \"{3}\""    , admin.getName(), admin.getId(), nRowsModified, query));
		Logger.logExecutedCustomSqlUpdate(admin, query, nRowsModified);
	}

	public void logDatabaseAccountsMerged(User admin) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has executed the automatic merging of accounts.", admin.getName(), admin.getId()));
		Logger.logDatabaseAccountsMerged(admin);
	}

	/**
	 * The text reads the scheduler's current bank user rather than newUser, so the scheduler must
	 * already be updated; a null bank user is logged as removal. oldUser and newUser reach only
	 * Logger.
	 */
	public void logSchedulerChangedBankUser(User admin, Scheduler scheduler, User oldUser, User newUser) {
		if (scheduler.getBankUser() != null) {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has changed the user for an automatic fetch scheduler (ID={2}) to \"{3}\" (ID={4}).", admin.getName(), admin.getId(), scheduler.getId(), scheduler.getBankUser().getUser().getName(), scheduler.getBankUser().getUser().getId()));
		} else {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has removed the user from an automatic fetch scheduler (ID={2}).", admin.getName(), admin.getId(), scheduler.getId()));
		}
		Logger.logSchedulerChangedBankUser(admin, scheduler, oldUser, newUser);
	}

	/**
	 * The wording depends on whether a bank user is assigned; when one is, its getUser must return
	 * non-null for the name and ID.
	 */
	public void logSchedulerCreated(User admin, Scheduler scheduler) {
		if (scheduler.getBankUser() != null) {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has created an automatic fetch scheduler (ID={2}) for user \"{3}\" (ID={4}).", admin.getName(), admin.getId(), scheduler.getId(), scheduler.getBankUser().getUser().getName(), scheduler.getBankUser().getUser().getId()));
		} else {
			logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has created an automatic fetch scheduler (ID={2}).", admin.getName(), admin.getId(), scheduler.getId()));
		}
		Logger.logSchedulerCreated(admin, scheduler);
	}

	/**
	 * Placeholders are filled out of argument order: {3} takes the bank ID and {4} the display
	 * name, giving "for Bank Name (ID=42)". The bank is read through the scheduler, so getBank
	 * must be non-null.
	 */
	public void logSchedulerDeleted(User admin, Scheduler scheduler) {
		logger.logInfo(MessageFormat.format("\"{0}\" (ID={1}) has deleted an automatic fetch scheduler (ID={2}) for Bank {4} (ID={3}).", admin.getName(), admin.getId(), scheduler.getId(), scheduler.getBank().getBankId(), scheduler.getBank().getDisplayName()));
		Logger.logSchedulerDeleted(admin, scheduler);
	}

}

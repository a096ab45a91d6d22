/*
 * Static checks that each build a fresh DatabasePreferenceStore for the banking application and
 * read one boolean preference, with nothing cached between calls. Most pass the given user to the
 * store; doRenameAccounts and logPerformance pass null instead.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;

public class PreferenceUtil {
	
	public static boolean doRenameAccounts(User user) {
		// Renaming is allowed when the admin-only flag, read with a null user, is off, or
		// otherwise only for admins; e.g. flag true and a non-admin user gives false. isAdmin is
		// called only when the flag is true.
		return !new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null).getBoolean(PreferenceConstants.ACCOUNT_RENAME_BY_ADMIN_ONLY) ||  user.isAdmin();
	}
	
	public static boolean doAllowRecipientConfirmation(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.CONFIRM_RECIPIENT_PERMISSION);
	}
	
	public static boolean doAllowUpdates(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_UPDATES);
	}

	
	public static boolean doAllowViewAccountStatements(User user){
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_VIEW_ACCOUNT_STATEMENTS);
	}

	/**
	 * The method name speaks of viewing fetched files, but the flag read is ALLOW_FETCH_FILES.
	 */
	public static boolean doAllowViewFetchedFiles(User user){
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_FETCH_FILES);
	}
	
	/**
	 * Likewise this reads ALLOW_SEND_FILES for viewing sent files.
	 */
	public static boolean doAllowViewSentFiles(User user){
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_SEND_FILES);
	}

	public static boolean doAllowVEU(User user){
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_VEU);
	}
	
	public static boolean doAllowNotifications(User user){
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_NOTIFICATIONS);
	}
	
	public static boolean doAllowPaymentRecording(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_PAYMENT_RECORDING);
	}
	
	public static boolean doAllowAWVRecording(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_AWV_RECORDING);
	}
	
	public static boolean doAllowFolderFiles(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_FOLDER_FILES);
	}
	
	public static boolean doAllowBanksAndAccounts(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_BANKS_AND_ACCOUNTS);
	}
	
	public static boolean doAllowSettings(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_SETTINGS);
	}
	
	public static boolean doAllowLockingPayments(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.ALLOW_LOCKING_PAYMENTS);
	}
	
	/**
	 * Takes no user and reads the store with null.
	 */
	public static boolean logPerformance() {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null).getBoolean(PreferenceConstants.LOG_PERFORMANCE);
	}
	
	public static boolean displayBanksInOtherPerspectives(User user) {
		return new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getBoolean(PreferenceConstants.DISPLAY_BANKS_IN_OTHER_PERSPECTIVES);
	}

}

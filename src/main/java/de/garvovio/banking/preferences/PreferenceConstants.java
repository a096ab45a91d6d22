/*
 * Defines every saved preference key as an enum constant with its storage id, default value held
 * as a string, data type, and flags for whether it is per-user and whether only an admin, or an
 * admin or tenant admin, may change it. getLabel looks up each constant's display text in a
 * resource bundle through the shared BUNDLE_HANDLER, using the constant's id as the key.
 * getSelectableOptions returns localized label/value pairs for the three constants whose values
 * come from a fixed set: the cleanup units, the salary permission and the start page buttons. The
 * nested SALARY_PERMISSION and BUTTONS_ON_START_PAGE enums supply the stored codes for those
 * options. isMoreStrict compares two salary permissions. The default value is the only mutable
 * field, and a change to it is seen by every user of that constant.
 */
package de.garvovio.banking.preferences;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceConstant;
import de.garvovio.banking.api.PreferenceBundleHandler;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Constants used to access saved preferences.
 */
public enum PreferenceConstants implements DatabasePreferenceConstant {
	/**
	 * Constructor arguments in order: storage id, default as a string, user-specific flag, data
	 * type, admin-only flag, admin-or-tenant-admin flag. String.valueOf(true) yields "true", so
	 * booleans are stored as the same text that the literal "true"/"false" defaults further down
	 * use.
	 */
	DS_OVERVIEW_ON_STARTUP("dsOverview", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DS_QUICK_SIGN("dsQuickSign", String.valueOf(false), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	DS_SHOW_SIGNATURES("dsShowSignatures", String.valueOf(false), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DS_SHOW_FILENAME("dsShowFilename", String.valueOf(false), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DS_USE_TREE("dsUseTree", String.valueOf(false), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DS_HISTORY_FROM_PTK("dsHistoryFromPTK", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DS_MAX_HVD_IN_OVERVIEW("dsMaxHVDInOverview", String.valueOf(10), false, DataType.INTEGER, true, false), //$NON-NLS-1$
	LOG_DS("LogDs", String.valueOf(false), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	MANUELL_PROXY("proxy", String.valueOf(false), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	MANUELL_PROXY_HOST("proxyHost", "", false, DataType.STRING, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	MANUELL_PROXY_PORT("proxyPort", String.valueOf(80), false, DataType.INTEGER, false, false), //$NON-NLS-1$
	PDF_PROGRAM("pdfProgram", "", true, DataType.FILE, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	OPEN_PROGRAM("openProgram", "", true, DataType.FILE, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	REMEMBER_PROXY_PASSWORD("rememberProxyPassword", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DISPLAY_SMARTCARD_OPTION("displaySmartcardOption", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	DISPLAY_EXPORT_MASTERDATA_OPTION("displayExportMasterdataOptions", String.valueOf(true), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DISPLAY_EXPORT_MASTERDATA_ONLY_IPHONE("displayExportMasterdataOnlyIphone", String.valueOf(false), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	MOBILE_APP_NAME("mobileAppName", "BL Banking", false, DataType.STRING, false, false), //$NON-NLS-1$
	PROPOSE_KEY_DIR("proposeKeyDir", String.valueOf(true), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	ENCRYPT_DATA("EncyptData", String.valueOf(false), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	EBICS_TRACES("ebicsTraces", String.valueOf(false), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	NEW_BANK_WIZARD("newBankWizard", "GERMANY", false, DataType.STRING, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	DS_EXTENDED_HVU("extendedHVU", String.valueOf(false), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DS_DISPLAY_DETAILS("dsDisplayDetails", String.valueOf(true), false, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	DS_DISPLAY_ACCOUNT_NAMES("dsDisplayAccountNames", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	DS_ALLOW_DELETE_HISTORIC("dsAllowDeleteHistoric", String.valueOf(false), false,
			DataType.BOOLEAN, true, false), //$NON-NLS-1$
	DS_CLEAN_UP("dsCleanUp", String.valueOf(false), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	DS_CLEAN_SIGNED("dsCleanSigned", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	DS_CLEAN_REJECTED("dsCleanRejected", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	DS_CLEAN_SIGNED_AGE("dsCleanSignedAge", String.valueOf(5), false, DataType.INTEGER, true, false), //$NON-NLS-1$
	DS_CLEAN_REJECTED_AGE("dsCleanRejectedAge", String.valueOf(5), false, DataType.INTEGER, true, false), //$NON-NLS-1$
	/**
	 * The default "3" matches the last row of getSelectableOptions for this constant, whose label
	 * is read from GeneralMessages.years. Together with DS_CLEAN_SIGNED_AGE's default of 5, that
	 * gives five units of that option.
	 */
	DS_CLEAN_SIGNED_UNIT("dsCleanSignedUnit", String.valueOf(3), false, DataType.ENUM_COMBO, true, //$NON-NLS-1$
			false),
	DS_CLEAN_REJECTED_UNIT("dsCleanRejectedUnit", String.valueOf(3), false, DataType.ENUM_COMBO, //$NON-NLS-1$
			true, false),
	@Deprecated
	DISPLAY_SALARIES("displaySalaries", String.valueOf(false), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	@Deprecated
	IMPORT_SALARIES("importSalaries", String.valueOf(false), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$

	PRINT_AMOUNTS_OF_SALARY_PAYMENTS("printAmountsOfSalaryPayments", String.valueOf(false), true, DataType.BOOLEAN, //$NON-NLS-1$
			false, false),
	/**
	 * The default "1" equals SALARY_PERMISSION.PARTIAL.toString(), so this starts on the PARTIAL
	 * option offered by getSelectableOptions.
	 */
	SALARY_PERMISSIONS("salaryPermissions", String.valueOf(1), true, DataType.ENUM_RADIO, true, true), //$NON-NLS-1$
	CONFIRM_RECIPIENT_PERMISSION("confirmRecipientPermission", String.valueOf(true), true, DataType.BOOLEAN, true, //$NON-NLS-1$
			true),
	ALLOW_VIEW_ACCOUNT_STATEMENTS("allowViewAccountStatements", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_FETCH_FILES("allowFetchFiles", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_SEND_FILES("allowSendFiles", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_UPDATES("allowUpdates", String.valueOf(false), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_VEU("allowVEU", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_PAYMENT_RECORDING("allowPaymentRecording", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_AWV_RECORDING("allowAWVRecording", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_FOLDER_FILES("allowFolderFiles", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_SETTINGS("allowSettings", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_BANKS_AND_ACCOUNTS("allowBanksAndAccounts", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	LOG_PERFORMANCE("LogPerformance", String.valueOf(false), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	SCARD_MIGRATION("SmartCardMigrationWizard", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	REFRESH_HTD("refreshHTD", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	/**
	 * 1024 * 1024 is evaluated as an int (1048576) before String.valueOf, then stored as text and
	 * typed LONG.
	 */
	SEND_REPORT_MAX_FILE_SIZE_FOR_DETAILS(
			"sendReportMaxFileSizeForDetails", String.valueOf(1024 * 1024), false, DataType.LONG, false, false), //$NON-NLS-1$
	MIGRATE_TO_NEW_CM("migrateToNewCM", String.valueOf(true), false, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	FREE_SPACE_CHECK("freeSpaceCheck", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	PRINT_PAGE_NUMBERS("printPageNumbers", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	PRINT_DATE_TIME("printDateTime", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	PRINT_USER_NAME("printUserName", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	PRINT_LOGO("printLogo", String.valueOf(false), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$

	PASSWORD_MIN_LENGTH("PasswordMinLength", String.valueOf(8), false, DataType.INTEGER, true, false), //$NON-NLS-1$
	PASSWORD_NEED_LETTER("PasswordNeedLetter", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	PASSWORD_NEED_LOWER("PasswordNeedLower", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	PASSWORD_NEED_UPPER("PasswordNeedUpper", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	PASSWORD_NEED_NUMBER("PasswordNeedNumber", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	PASSWORD_NEED_SPECIAL("PasswordNeedSpecial", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	PASSWORD_CHANGE_IN_DAYS("PasswordChangeInDays", String.valueOf(0), false, DataType.INTEGER, true, false), //$NON-NLS-1$
	PASSWORD_CHECK_HISTORY("PasswordCheckHistory", String.valueOf(0), false, DataType.INTEGER, true, false), //$NON-NLS-1$
	PASSWORD_USER_LOCKED("PasswordUserLocked", String.valueOf(5), false, DataType.INTEGER, true, false), //$NON-NLS-1$
	USE_SEPARATE_PASSWORDS("UseSeparatePasswords", String.valueOf(false), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	CHECK_KEYDIR_ON_LOGIN("CheckKeydirOnLogin", String.valueOf(true), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	CHECK_EBICS_VERSIONS("CheckEbicsVersions", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	CHECK_KEY_LENGTHS("CheckKeyLengths", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	ALLOW_SYNCHRONISATION("allowSynchronisation", String.valueOf(true), true, DataType.BOOLEAN, true, //$NON-NLS-1$
			true),
	ACCOUNT_RENAME_BY_ADMIN_ONLY("accountRenameByAdminOnly", "false", false, DataType.BOOLEAN, true, false), //$NON-NLS-1$ //$NON-NLS-2$
	TRUST_MANAGER_ASK_USER("trustManagerAskUser", "true", false, DataType.BOOLEAN, true, false), //$NON-NLS-1$ //$NON-NLS-2$
	PASSWORD_OTP_DELETE("PasswortOTPDelete", "true", false, DataType.BOOLEAN, true, false), //$NON-NLS-1$ //$NON-NLS-2$
	USE_2FA_FOR_SIGING("2FAforSigning", "true", true, DataType.BOOLEAN, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	DELETE_KEYS_ON_LOCK("PasswordDeleteKeys", "false", false, DataType.BOOLEAN, true, false), //$NON-NLS-1$ //$NON-NLS-2$

	DISPLAY_ORDERS_AS_TEXT("displayOrdersAsText", "true", true, DataType.BOOLEAN, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	DISPLAY_INTERNAL_INFO("displayInternalInfo", "false", false, DataType.BOOLEAN, true, false), //$NON-NLS-1$ //$NON-NLS-2$
	ALLOW_STATE_UPDATE("allowStateUpdate", "false", true, DataType.BOOLEAN, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	DISPLAY_BANKS_IN_OTHER_PERSPECTIVES("displayBanksInOtherPerspectives", String.valueOf(true), true, DataType.BOOLEAN, false, //$NON-NLS-1$
			false),
	ALLOW_USER_CREATION("allowUserCreation", String.valueOf(true), true, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	ALLOW_TENANT_CREATION("allowTenantCreation", String.valueOf(true), true, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	ALLOW_DELETE_STATMENTS("allowDeleteStatements", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	ALLOW_EDIT_BANK_SETTINGS("allowEditBankSettings", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	DS_PRINT_DETAILS_WITH_PAGE_BREAK("dsPrintDetailsWithPageBreak", String.valueOf(false), true, DataType.BOOLEAN, //$NON-NLS-1$
			false, false),
	CHECK_KEY_EXPIRATION_DATE("CheckKeyExpirationDate", String.valueOf(true), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	INTERVAL_KEY_EXPIRATION_DATE("IntervalKeyExpirationDate", String.valueOf(3), true, DataType.INTEGER, false, //$NON-NLS-1$
			false),

	ALLOW_ADOPT_BANK_USER("allowAdoptBankUser", String.valueOf(false), false, DataType.BOOLEAN, true, false), //$NON-NLS-1$
	REQUIRE_2FA_FOR_LOGIN("require2FAforLogin", String.valueOf(false), false, DataType.BOOLEAN, true, true), //$NON-NLS-1$

	/**
	 * 127 is 1+2+4+8+16+32+64, the sum of every BUTTONS_ON_START_PAGE value except FOLDER_FILES
	 * (128). Selecting all eight buttons would give 255.
	 */
	STARTPAGE_BUTTONS("startPageButtons", "127", true, DataType.BOOLEAN_GROUP, false, false), //$NON-NLS-1$ //$NON-NLS-2$
	ALLOW_NOTIFICATIONS("allowNotifications", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	SESSION_TIMEOUT("sessionTimeout", String.valueOf(0), false, DataType.LONG, true, true), //$NON-NLS-1$

	HIDE_VOP_HINT("hideVopHint", String.valueOf(false), true, DataType.BOOLEAN, false, false), //$NON-NLS-1$
	ALLOW_LOCKING_PAYMENTS("allowLockingPayments", String.valueOf(true), true, DataType.BOOLEAN, true, true), //$NON-NLS-1$
	MINIMAL_TENANT_UI("minimalTenantUi", String.valueOf(false), false, DataType.BOOLEAN, true, true), //$NON-NLS-1$

	/**
	 * The default is "15", parsed as LONG.
	 */
	LOGOUT_TIMER_THRESHOLD("logoutTimerThreshold", "15", true, DataType.LONG, false, false);//$NON-NLS-1$;

	/**
	 * Shared handler for every label lookup. Its bundle base name is this enum's fully qualified
	 * name, and ResourceBundle.getBundle throws MissingResourceException if no bundle of that name
	 * can be found for the locale or its fallbacks.
	 */
	public static final PreferenceBundleHandler BUNDLE_HANDLER = new PreferenceBundleHandler() {
		@Override
		protected ResourceBundle loadBundle(final Locale forLocale) {
			return ResourceBundle.getBundle("de.garvovio.banking.preferences.PreferenceConstants", forLocale); //$NON-NLS-1$
		}
	};

	private final String id;
	/**
	 * Not final so that setDefaultValue can replace it. Because enum constants are single
	 * instances, a replacement affects every later getDefaultValue call on that constant.
	 */
	private String defaultValue;
	private final boolean userSpecific;
	private final DataType dataType;
	private final boolean onlyAdmin;
	private final boolean onlyAdminOrTenantAdmin;

	/**
	 * Codes used as stored values for SALARY_PERMISSIONS. Each constant's toString code equals its
	 * ordinal (FULL 0, PARTIAL 1, NO 2, PARTIAL_NO_DETAILS 3), so reordering the constants would
	 * not change the codes, but changing a returned string would change what is stored.
	 */
	public enum SALARY_PERMISSION {

		FULL, PARTIAL, NO, PARTIAL_NO_DETAILS;

		@Override
		public String toString() {
			switch (this) {
			case FULL:
				return "0"; //$NON-NLS-1$
			case PARTIAL:
				return "1"; //$NON-NLS-1$
			case NO:
				return "2"; //$NON-NLS-1$
			case PARTIAL_NO_DETAILS:
				return "3"; //$NON-NLS-1$
			default:
				return null;
			}
		}
	}

	/**
	 * Returns true when moving from originalPermission to newPermission narrows access, following
	 * the order FULL, PARTIAL, PARTIAL_NO_DETAILS, NO. Equal values, any change away from NO, and
	 * any change to FULL give false. PARTIAL_NO_DETAILS to PARTIAL is excluded explicitly. For
	 * example, FULL to NO gives true, while PARTIAL to FULL gives false.
	 */
	public static boolean isMoreStrict(final PreferenceConstants.SALARY_PERMISSION newPermission,
			final PreferenceConstants.SALARY_PERMISSION originalPermission) {
		return originalPermission != newPermission && originalPermission != SALARY_PERMISSION.NO
				&& newPermission != SALARY_PERMISSION.FULL && (originalPermission != SALARY_PERMISSION.PARTIAL_NO_DETAILS
						|| newPermission != SALARY_PERMISSION.PARTIAL);
	}

	/**
	 * Each button's value is a distinct power of two, so any set of buttons sums to a unique
	 * number. For example, EDS plus BANKS is 9.
	 */
	public enum BUTTONS_ON_START_PAGE {

		EDS(1), OPEN_PAYMETS(2), CM(4), BANKS(8), TENANTS(16), SEND_FILE(32), FETCH_FILE(64), FOLDER_FILES(128);

		private final int value;

		/**
		 * Enum constructors run once per constant when the enum class is initialized.
		 */
		private BUTTONS_ON_START_PAGE(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Gives the bit value as text in the same form getSelectableOptions uses for option
		 * values.
		 */
		public String getValueAsString() {
			return String.valueOf(value);
		}

	}

	/**
	 * Called only by the constant declarations above. defaultValue is the only argument whose
	 * field can change later.
	 */
	private PreferenceConstants(final String id, final String defaultValue, final boolean userSpecific,
			final DataType dataType, final boolean onlyAdmin, final boolean onlyAdminOrTenantAdmin) {
		this.id = id;
		this.defaultValue = defaultValue;
		this.userSpecific = userSpecific;
		this.dataType = dataType;
		this.onlyAdmin = onlyAdmin;
		this.onlyAdminOrTenantAdmin = onlyAdminOrTenantAdmin;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Overwrites the default for this constant everywhere in the running program. It is not
	 * limited to one user or one preference store.
	 */
	@Override
	public void setDefaultValue(final String defaultValue) {
		this.defaultValue = defaultValue;
	}

	@Override
	public boolean isUserSpecific() {
		return userSpecific;
	}

	@Override
	public DataType getType() {
		return dataType;
	}

	@Override
	public boolean isOnlyConfigurableByAdmin() {
		return onlyAdmin;
	}

	@Override
	public boolean isOnlyConfigurableByAdminOrTenantAdmin() {
		return onlyAdminOrTenantAdmin;
	}

	/**
	 * Uses the storage id as the bundle key, so renaming an id also requires renaming its bundle
	 * entry.
	 */
	@Override
	public String getLabel(final Locale locale) {
		return BUNDLE_HANDLER.getString(id, locale);
	}

	/**
	 * Each row is {localized label, stored value}. A new array is built on every call, so callers
	 * may modify the result.
	 */
	@Override
	public String[][] getSelectableOptions(final Locale locale) {
		if (this == DS_CLEAN_REJECTED_UNIT || this == DS_CLEAN_SIGNED_UNIT) {
			// Cleanup unit codes: 0 days, 1 weeks, 2 months, 3 years. The defaults of
			// DS_CLEAN_SIGNED_UNIT and DS_CLEAN_REJECTED_UNIT must be one of these codes.
			return new String[][] {
					new String[] { BankingApiMessages.getString(locale, "GeneralMessages.days"), "0" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] { BankingApiMessages.getString(locale, "GeneralMessages.weeks"), "1" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] { BankingApiMessages.getString(locale, "GeneralMessages.months"), "2" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new String[] { BankingApiMessages.getString(locale, "GeneralMessages.years"), "3" } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			};
		} else if (this == SALARY_PERMISSIONS) {
			// Rows are listed from least to most strict, matching isMoreStrict. Their stored codes
			// therefore run 0, 1, 3, 2 rather than in numeric order.
			return new String[][] {
					new String[] { BUNDLE_HANDLER.getString("salaryPermissions.all", locale), //$NON-NLS-1$
							SALARY_PERMISSION.FULL.toString() },
					new String[] { BUNDLE_HANDLER.getString("salaryPermissions.partially", locale), //$NON-NLS-1$
							SALARY_PERMISSION.PARTIAL.toString() },
					new String[] { BUNDLE_HANDLER.getString("salaryPermissions.partiallyNoDetail", locale), //$NON-NLS-1$
							SALARY_PERMISSION.PARTIAL_NO_DETAILS.toString() },
					new String[] { BUNDLE_HANDLER.getString("salaryPermissions.none", locale), //$NON-NLS-1$
							SALARY_PERMISSION.NO.toString() } };
		} else if (this == STARTPAGE_BUTTONS) {
			// One row per button, with each single bit as its value. The stored STARTPAGE_BUTTONS
			// value is the sum of the selected rows' values.
			return new String[][] {
					new String[] { BUNDLE_HANDLER.getString("startbutton.eds", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.EDS.getValueAsString() },
					new String[] { BUNDLE_HANDLER.getString("startbutton.openPayments", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.OPEN_PAYMETS.getValueAsString() },
					new String[] { BUNDLE_HANDLER.getString("startbutton.cm", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.CM.getValueAsString() },
					new String[] { BUNDLE_HANDLER.getString("startbutton.banks", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.BANKS.getValueAsString() },
					new String[] { BUNDLE_HANDLER.getString("startbutton.tenants", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.TENANTS.getValueAsString() },
					new String[] { BUNDLE_HANDLER.getString("startbutton.send", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.SEND_FILE.getValueAsString() },
					new String[] { BUNDLE_HANDLER.getString("startbutton.fetch", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.FETCH_FILE.getValueAsString() },
					new String[] { BUNDLE_HANDLER.getString("startbutton.folderFiles", locale), //$NON-NLS-1$
							BUTTONS_ON_START_PAGE.FOLDER_FILES.getValueAsString() }, };
		} else {
			// Every constant other than the three above has no fixed option list, so callers must
			// handle a null result.
			return null;
		}
	}
}

/*
 * Each constant describes one preference: its id, a default kept as a string, a data type, and
 * three flags saying whether it is per-user and which administrators may change it. Labels come
 * from the locale-specific PreferenceConstants bundle through one shared handler, keyed by the id.
 * The radio and combo preferences also list localized options whose stored values their defaults
 * must match. The default value is the only mutable field, so setDefaultValue changes it for all
 * code in the running program.
 */
package de.garvovio.banking.transfer.gui;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceConstant;
import de.garvovio.banking.api.PreferenceBundleHandler;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This enumeration holds preference constants that may be saved in the database.
 */
public enum PreferenceConstants implements DatabasePreferenceConstant {
	/**
	 * Arguments run id, default, type, userSpecific, onlyAdmin, onlyAdminOrTenantAdmin; so
	 * DO_VOP_CHECK is a per-user boolean defaulting to "true" with no admin restriction, and
	 * PRINT_SEND_REPORT defaults to "prompt", one of the values offered by getSelectableOptions.
	 */
	DO_VOP_CHECK("doVopCheck", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false,
			false), DO_LOCAL_VOP_CHECK("doLocalVopCheck", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false), MAX_PAYMENTS_LOCAL_VOP_CHECK(
			"maxPaymentsLocalVopCheck", String.valueOf(200), DatabasePreferenceConstant.DataType.INTEGER, true, false,
			false), FAX_APPROVAL("faxApproval", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN,
			false, false, false), DISPLAY_FAX_APPROVAL("useTransportSignature", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false), CREATE_DELETE_AFTER_TRANSFER_BUTTON(
			"createDeleteAfterTransferButton", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false,
			false, false), PTK_DELAY("PtkDelay", String.valueOf(60), DatabasePreferenceConstant.DataType.INTEGER, true,
			false, false), VPZ_DELAY("VpzDelay", String.valueOf(60), DatabasePreferenceConstant.DataType.INTEGER, true,
			false, false), PRINT_SEND_REPORT("printSendReport", "prompt", DatabasePreferenceConstant.DataType.ENUM_RADIO,
			true, false, false), SEND_REPORT_WITH_DETAILS("sendReportWithDetails", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, false, true, true),
	/**
	 * Like SEND_REPORT_WITH_DETAILS, this flag is workspace-wide and sets both admin flags, unlike
	 * SEND_REPORT_WITH_PTK, which is per-user and unrestricted.
	 */
	SEND_REPORT_DETAILS_WITH_PAGE_BREAK("sendReportDetailsWithPageBreak", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, false, true, true), SEND_REPORT_WITH_PTK(
			"sendReportWithPTK", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
	SEND_REPORT_WITH_STATUS_REPORTS("sendReportWithStatusReports", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false), SEND_REPORT_WITH_TICKET(
			"sendReportWithTicket", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false,
			false), SEND_REPORT_WITH_VOP_RESULTS("sendReportWithVopResults", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false), MAX_PTK_INTERVAL("MaxPTKInterval",
			String.valueOf(90), DatabasePreferenceConstant.DataType.INTEGER, false, false, false), CLEAN_UP("cleanUp",
			String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false), CLEAN_SEND_FILES(
			"cleanSend", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
	/**
	 * All clean-up switches, ages and units are not user-specific and set only the onlyAdmin flag.
	 */
	CLEAN_FETCH_FILES("cleanFetch", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true,
			false), CLEAN_NOTIFICATION_FILES("cleanNotification", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false), CLEAN_PROTOCOL("cleanProtocol",
			String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false), CLEAN_SEND_AGE(
			"cleanSendAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER, false, true, false),
	/**
	 * Each age pairs with the unit of the same name: the default age 5 goes with unit "3", which
	 * getSelectableOptions labels with GeneralMessages.years.
	 */
	CLEAN_FETCH_AGE("cleanFetchAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER, false, true, false),
	CLEAN_NOTIFICATION_AGE("cleanNotificationAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER,
			false, true, false), CLEAN_PROTOCOL_AGE("cleanProtocolAge", String.valueOf(5),
			DatabasePreferenceConstant.DataType.INTEGER, false, true, false), CLEAN_SEND_UNIT("cleanSendUnit",
			String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false),
	/**
	 * Unit defaults are option values from "0" to "3", not the localized labels shown to the user.
	 */
	CLEAN_FETCH_UNIT("cleanFetchUnit", String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true,
			false), CLEAN_NOTIFICATION_UNIT("cleanNotificationUnit", String.valueOf(3),
			DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false), CLEAN_PROTOCOL_UNIT(
			"cleanProtocolUnit", String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false),
	/**
	 * Ids need not follow constant names: IMPORT_UNKNOWN_SENDITEMS uses "importFromPTK" and
	 * DISPLAY_FAX_APPROVAL uses "useTransportSignature", so lookups have to go through getId().
	 */
	PRESELECT_FROM_TO_FETCH("preselectFromToFetch", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN,
			true, false, false), USE_HAA("useHAA", String.valueOf(true),
			DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false), SHOW_NOTIFICATION_VIEW(
			"showNotificationView", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false,
			false, false), PRINT_NEW_NOTIFICATIONS("PrintNewNotifications", "prompt",
			DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false), IMPORT_UNKNOWN_SENDITEMS(
			"importFromPTK", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, true),
	SHOW_ADDITIONAL_INFORMATION("showAdditionalInformationFromPTK", String.valueOf(true),
				DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false), CHECK_DOUBLE_TRANSMISSION(
			"checkDoubleTransmission", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true,
			false, false),	CHECK_SEPA_VERSION("checkSepaVersion", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true,
				false, false), VERSION_TYPE_PROVIDER(
			"versionTypeProvider", String.valueOf(0), DatabasePreferenceConstant.DataType.INTEGER, false,
			false, false), DATABASE_MIGRATION("databaseMigration", null, DatabasePreferenceConstant.DataType.BOOLEAN, false,
			false, false),
	/**
	 * Unlike DATABASE_MIGRATION just above, the only constant with a null default, this flag
	 * starts as "false"; getDefaultValue for DATABASE_MIGRATION stays null until setDefaultValue
	 * assigns a value.
	 */
	PROTOCOL_DATABASE_MIGRATION_DONE("protocolDatabaseMigrationDone", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
	ALLOW_CALLBACK_FOR_ALL_STATES("allowCallbackForAllStates", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
	DISPLAY_EXTENDED_STATE("displayExtendedState", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
	DISPLAY_COLORED_STATES("displayColoredStates", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
	/**
	 * This and the next constant are workspace-wide and limited to onlyAdmin, unlike the per-user
	 * display switches around them.
	 */
	DO_ADDITIONAL_PAIN002_CHECK("doAdditionalPain002Check", String.valueOf(true), DatabasePreferenceConstant.DataType
			.BOOLEAN, false, true, false),
	DISPLAY_PROTOCOL_ERROR_DIALOG("displayProtocolErrorDialog", String.valueOf(true),
				DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
	FETCH_PSR_WHEN_NOTIFIED("fetchPSRWhenNotified", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
	AUTOMATIC_NOT_FETCH("automaticNot", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
	REFRESH_WITH_NOT_FETCH("refreshWithNotFetch", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false);

	
	/**
	 * One handler serves all constants; it loads the PreferenceConstants bundle for whatever
	 * locale getLabel passes in.
	 */
	private final static PreferenceBundleHandler BUNDLE_HANDLER = new PreferenceBundleHandler(){
		@Override
		protected ResourceBundle loadBundle(Locale locale) {
			return ResourceBundle.getBundle("de.garvovio.banking.transfer.gui.PreferenceConstants", locale);
		}		
	};

	
	/**
	 * Used both as the preference key and as the bundle key for the label.
	 */
	private final String id;
	/**
	 * Not final so that setDefaultValue can replace it; because each enum constant is a single
	 * instance, the new default is seen everywhere.
	 */
	private String defaultValue;
	private final boolean userSpecific;
	private final DataType type;
	/**
	 * The two admin flags are independent: the send report detail flags set both, while the
	 * clean-up flags set only this one.
	 */
	private final boolean onlyAdmin;
	private final boolean onlyAdminOrTenantAdmin;
	
	private PreferenceConstants(final String id, final String defaultValue, final DataType type, final boolean userSpecific, final boolean onlyAdmin, final boolean onlyAdminOrTenantAdmin) {
		this.id = id;
		this.defaultValue = defaultValue;
		this.type = type;
		this.userSpecific = userSpecific;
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

	@Override
	public void setDefaultValue(String value) {
		this.defaultValue = value;
	}

	@Override
	public boolean isUserSpecific() {
		return userSpecific;
	}

	@Override
	public DataType getType() {
		return type;
	}

	@Override
	public boolean isOnlyConfigurableByAdmin() {
		return onlyAdmin;
	}

	@Override
	public boolean isOnlyConfigurableByAdminOrTenantAdmin() {
		return onlyAdminOrTenantAdmin;
	}

	@Override
	public String getLabel(Locale locale) {
		// The id is the lookup key, so PTK_DELAY is labelled by the bundle entry "PtkDelay", case
		// included.
		return BUNDLE_HANDLER.getString(id, locale);
	}
	
	@Override
	public String[][] getSelectableOptions(Locale locale) {
		// Each row is a pair of localized label and stored value, and defaults such as "prompt"
		// must equal one of these values.
		if (this == PRINT_SEND_REPORT || this == PRINT_NEW_NOTIFICATIONS){
			return new String[][] {
				{BankingApiMessages.getString(locale, "GeneralMessages.yes"), "always"},
				{BankingApiMessages.getString(locale, "GeneralMessages.no"), "never"},
				{BankingApiMessages.getString(locale, "GeneralMessages.alwaysAsk"), "prompt"}
			};
		} else if (this == CLEAN_SEND_UNIT || this == CLEAN_FETCH_UNIT || this == CLEAN_PROTOCOL_UNIT || this == CLEAN_NOTIFICATION_UNIT) {
			// Days map to "0" and years to "3", so the unit default "3" preselects the years
			// label.
			return new String[][] {
					{BankingApiMessages.getString(locale, "GeneralMessages.days"), "0"},
					{BankingApiMessages.getString(locale, "GeneralMessages.weeks"), "1"},
					{BankingApiMessages.getString(locale, "GeneralMessages.months"), "2"},
					{BankingApiMessages.getString(locale, "GeneralMessages.years"), "3"}
			};
		} else {
			// Every other constant, including the BOOLEAN and INTEGER ones, gets null rather than
			// an empty array, so callers must check for it.
			return null;
		}
	}

}

package de.garvovio.banking.payments.core;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceConstant;
import de.garvovio.banking.api.PreferenceBundleHandler;
import de.garvovio.banking.api.SignedPaymentsUtil;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Constants for preferences
 */
public enum PreferenceConstants implements DatabasePreferenceConstant {

	/**Preference that defines if payments with an invalid bank connection should be allowed.*/
	ALLOW_INVALID_BANK_CONNECTION("allowInvalidBankConnection", String.valueOf(false), DataType.BOOLEAN,true, false, false),
	/**
	 * The id is used both as stored preference key and, through getLabel, as key into the
	 * localized label bundle.
	 */
	CURRENCY_URL("currencyURL", "https://www.vendor.example/license/exchangeRate", DataType.STRING, false, false, false),
	/** Preference for the prefix of periodic payments, in working days.<br/>
	 * Preference key: "periodicPrefixInDays"
	 */
	PERIODIC_PREFIX_IN_WORKING_DAYS("periodicPrefixInDays", String.valueOf(6), DataType.INTEGER, false, false, true),
	/**Preference that defines if only payments with the permissions can be seen.*/
	DISPLAY_ONLY_PAYMENTS_WITH_PERMISSION("displayOnlyPaymentsWithPermission", String.valueOf(true), DataType.BOOLEAN, false, true, false),
	/**Preference that defines if the payment can just be recorded by a user that has the permission.*/
	CHECK_PERMISSION_FOR_PAYMENT_RECORDING("checkPermissionForPaymentRecording", String.valueOf(true), DataType.BOOLEAN, false, true, true),
	/**Preference that defines if only all signed payments should be displayed in the signed payments view*/
	SHOW_ALL_SIGNED_PAYMENTS("onlyAllSignedPayments", String.valueOf(SignedPaymentsUtil.createSignedPaymentsDefault()), DataType.BOOLEAN, false, false, false),
	/**Preference that defines whether payments with multiple recipients should be sent in a single request or only one payment per request*/
	SEND_PAYMENTS_SEPARATELY("sendPaymentsSeparately", String.valueOf(false), DataType.BOOLEAN, true, false, false),
	/**Preference that defines whether the IBAN for an account should be displayed in the account name.*/
	SHOW_ACCOUNT_NAME_WITH_IBAN("showAccountNameWithIban", String.valueOf(false), DataType.BOOLEAN, true, false, false),
	/**Preference that defines whether the IBAN should have its own column or should be displayed alias in the account column.*/
	PAYMENTS_SHOW_IBAN_COLUMN("paymentsShowIbanColumn", String.valueOf(false), DataType.BOOLEAN, true, false, false),
	/**Preference that defines whether the account number should be displayed along with the recipient of a payment.*/
	SHOW_RECIPIENT_WITH_ACCOUNT_NUMBER("paymentsShowAccNumberInRecipientColumn", String.valueOf(false), DataType.BOOLEAN, true, false, false),
	/**Preference that allows the user to define the behaviour after entering successfully an SEPA payment and oder processing
	 * to allow enter another/new payment.*/
	ANOTHER_PAYMENT_DIALOG("AnotherPaymentDialog", AnotherPaymentDialog.ASK.name(), DataType.ENUM_RADIO, true, false, false),
	DISPLAY_SAVE_RECIPIENT_BUTTON("displaySaveRecipientButton", String.valueOf(true), DataType.BOOLEAN, false, false, false),
	/**Preference that defines whether the recipient should be saved as a default creditor after a payment was successfully sent/initiated.*/
	SAVE_RECIPIENT("saveRecipient", String.valueOf(true), DataType.BOOLEAN, true, false, false),
	/** Preference that defines whether the reference should be saved together with the recipient as default creditor after a payment 
	 * was successfully sent/initiated. (only if {@link #SAVE_RECIPIENT} ist true)*/
	SAVE_RECIPIENT_WITH_PURPOSE("saveRecipientWithPurpose", String.valueOf(true), DataType.BOOLEAN, true, false, false),
	/**Preference that defines whether new sheet should start after an order was played/printed*/
	NEW_PAGE_ON_PRINT("newPageOnPrint", String.valueOf(true), DataType.BOOLEAN, true, false, false),
	/**Preference that defines whether the payments should be displayed in the overview grouped by order id and order type.*/
	GROUP_PAYMENTS_IN_OVERVIEW("groupPaymentsInOverview", String.valueOf(true), DataType.BOOLEAN, true, false, false),
	/**Preference defining if recipient data should be overwritten if they exists yet.*/	
	OVERWRITE_RECIPIENT_DATA("overwriteRecipientData", String.valueOf(true), DataType.BOOLEAN, true, false, false),
	/**Preference to define whether the eecipients should be displayed with the account number in the wizard.*/
	DISPLAY_RECIPIENTS_WITH_ACCOUNT_NUMBER("displayRecipientsWithAccountNumber", String.valueOf(false), DataType.BOOLEAN, true, false, false),
	/**Preference to define whether and how the account and originator are initialized */
	INITIALIZATION_OF_ACC_AND_ORIG("initializationOfAccAndOrig", InitializationOfAccAndOrig.WITH_PREVIOUS_VALUES.name(),
			DataType.ENUM_RADIO, true, false, false),
	/** Preference to allow recording of originators by users.*/	
	ALLOW_ORIGINATOR_RECORDING("allowOriginatorRecording", String.valueOf(true), DataType.BOOLEAN, false, true, false),
	/** Preference to control the recording of recipients.*/	
	ALLOW_RECIPIENT_RECORDING("allowRecipientRecording", RecipientRecoding.ALLOWED.name(), DataType.ENUM_RADIO, false, true, false),
	/** Preference to control usage of unknown account numbers.*/	
	ALLOW_UNKNOWN_ACCOUNTS("allowUnknownAccounts", String.valueOf(false), DataType.BOOLEAN, true, false, false),	
	/** Preference to control maximum number of entries of recipient drop down box.*/	
	MAX_ENTRIES_FOR_RECIPIENT_POPUP("maxEntriesForRecipientPopup", String.valueOf(200), DataType.INTEGER, true, false, false),
	LIMIT_FOR_ACCOUNT_SELECTOR("limitForAccountSelector", String.valueOf(1), DataType.INTEGER, true, false, false),
	/**Flag to disable the currency update.*/
	DISABLE_CURRENCY_UPDATE("disableCurrencyUpdate", String.valueOf(false), DataType.BOOLEAN, false, false, false),
	SHOW_PAYMENT_FOLDER("showPaymentFolder", String.valueOf(false), DataType.BOOLEAN, true, false, false),
	FETCH_RECIPIENT_ACCOUNTS("dteFetchRecipientAccounts", String.valueOf(false), DataType.BOOLEAN, false, false, false),

	/**
	 * Determines whether the payments migration is already done and should not be executed again.
	 */
	PAYMENTS_MIGRATION_DONE("paymentsMigrationDone", null, DataType.BOOLEAN, false, false, false),
	/**
	 * For Denmark:<br/>
	 * Check postal addresses.
	 */
	CHECK_ADDRESSES_DK("checkAdressesDK", String.valueOf(true), DataType.BOOLEAN, false, false, false),

	/**
	 * The three trailing flags are userSpecific, onlyAdmin and onlyAdminOrTenantAdmin, in this
	 * order as the constructor takes them.
	 */
	CHECK_LIMIT("checkLimit", String.valueOf(false), DataType.BOOLEAN, false, true, true);

	/**
	 * Labels for the preferences and some option labels come from this bundle, looked up by id or
	 * option key.
	 */
	private final static PreferenceBundleHandler BUNDLE_HANDLER = new PreferenceBundleHandler() {
		@Override
		protected ResourceBundle loadBundle(Locale locale) {
			return ResourceBundle.getBundle("de.garvovio.banking.payments.core.PreferenceConstants", locale);
		}
	};

	/**
	 * Special enum values to be used as value of {@link PreferenceConstants#ANOTHER_PAYMENT_DIALOG}.
 	 */
	public enum AnotherPaymentDialog {
		ASK, YES, NO
	}

	public enum RecipientRecoding {
		ALLOWED, FOUR_EYES, DENIED
	}

	public enum InitializationOfAccAndOrig {
		WITH_PREVIOUS_VALUES, WITH_FIXED_VALUES, NONE
	}

	private final String id;
	/**
	 * Not final because setDefaultValue changes it; as an enum field the change applies to the one
	 * shared constant for the whole JVM.
	 */
	private String defaultValue;
	private final boolean userSpecific;
	private final DataType type;
	private final boolean onlyAdmin;
	private final boolean onlyAdminOrTenantAdmin;

	private PreferenceConstants(final String id, final String defaultValue, final DataType type, final boolean userSpecific,
			final boolean onlyAdmin, final boolean onlyAdminOrTenantAdmin) {
		this.id = id;
		this.defaultValue = defaultValue;
		this.type = type;
		this.userSpecific = userSpecific;
		this.onlyAdmin = onlyAdmin;
		this.onlyAdminOrTenantAdmin = onlyAdminOrTenantAdmin;
	}

	/**
	 * Get id of constant.<br/>
	 * This id is also used for labels.
	 */
	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	@Override
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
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
		return BUNDLE_HANDLER.getString(id, locale);
	}

	/**
	 * Get selectable options for preferences 
	 * @return <code>null</code> or <code>String[n][2]</code> where each sub-array contains the label at index 0 
	 * and the according value at index 1.
	 */
	@Override
	public String[][] getSelectableOptions(Locale locale) {
		// Only the three ENUM_RADIO preferences have options; each value is the enum name that is
		// stored for the preference.
		if (this == ANOTHER_PAYMENT_DIALOG) {
			return new String[][] { 
					{ BankingApiMessages.getString(locale, "GeneralMessages.alwaysAsk"), AnotherPaymentDialog.ASK.name() } ,
					{ BankingApiMessages.getString(locale, "GeneralMessages.yes"), AnotherPaymentDialog.YES.name() } , 
					{ BankingApiMessages.getString(locale, "GeneralMessages.no"), AnotherPaymentDialog.NO.name() }
			};
		} else if (this == INITIALIZATION_OF_ACC_AND_ORIG) {
			return new String[][] { 
					{ BUNDLE_HANDLER.getString("initializationOfAccAndOrig.withPreviousValues", locale), InitializationOfAccAndOrig.WITH_PREVIOUS_VALUES.name() } ,
					{ BUNDLE_HANDLER.getString("initializationOfAccAndOrig.withFixedValues", locale), InitializationOfAccAndOrig.WITH_FIXED_VALUES.name() } , 
					{ BankingApiMessages.getString(locale, "GeneralMessages.none"), InitializationOfAccAndOrig.NONE.name() }
			};
		} else if (this == ALLOW_RECIPIENT_RECORDING) {
			return new String[][] { 
				{ BUNDLE_HANDLER.getString("recipientRecording.allowed", locale), RecipientRecoding.ALLOWED.name()} ,
				{ BUNDLE_HANDLER.getString("recipientRecording.allowedInFourEyesPrinciple", locale), RecipientRecoding.FOUR_EYES.name() } , 
				{ BUNDLE_HANDLER.getString("recipientRecording.notAllowed", locale) , RecipientRecoding.DENIED.name()}
			};
		}
		// All other preferences, including BOOLEAN and INTEGER ones, have no selectable options.
		return null;
	}

}

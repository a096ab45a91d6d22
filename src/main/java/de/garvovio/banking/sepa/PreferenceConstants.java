/*
 * Defines the preference settings, each with a key, a default value held as text, a per-user flag,
 * an admin-or-tenant-admin flag and a data type. Entries built with four arguments get
 * `DataType.BOOLEAN` through the shorter constructor. Their defaults are the strings "true" or
 * "false" produced by `String.valueOf`. Labels are looked up by key in a resource bundle named
 * after this enum's fully qualified class name. `DISPLAY_PAYMENT_AS_SINGLE_BOOKING` is the only
 * entry with an explicit type (`ENUM_RADIO`), and it is the only one that offers selectable
 * options.
 */
package de.garvovio.banking.sepa;

import de.garvovio.banking.api.DatabasePreferenceConstant;
import de.garvovio.banking.api.PreferenceBundleHandler;

import java.util.Locale;
import java.util.ResourceBundle;

public enum PreferenceConstants implements DatabasePreferenceConstant {

	ALLOW_INVALID_CREDITOR_ID("AllowInvalidCreditorId", String
			.valueOf(false), true, false),
	DISPLAY_PAYMENT_CATEGORIES("DisplayPaymentCategories",String.
			valueOf(true), true, false),
	DISPLAY_PAYMENT_TYPES("DisplayPaymentTypes",String.
			valueOf(true), true, false),
	DISPLAY_DIALOG_TO_DETERMINE_IBAN("DisplayDialogToDetermineIban",String.
			valueOf(true), true, false),
	EXTENDED_FILE_CHECK("ExtendedFileCheck",String.
			valueOf(true), true, false),
	SCL_CHECK("SclCheck",String.
			valueOf(true), true, false),
	ALLOW_FOREIGN_CURRENCIES("AllowForeignCurrencies",String.
			valueOf(false), false, false),
	ALLOW_NON_SEPA_COUNTRIES("AllowNonSepaCountries",String.
			valueOf(false), false, false),
	ALLOW_ONLY_ISO11649_CREDTIOR_REFERENCES("AllowOnlyISO11649CreditorReferences",String.
			valueOf(false), true, false),
	SAVE_ACCOUNT_CURRENCY("SaveAccountCurrency",String.
			valueOf(true), false, true),
	SAVE_MANDATE("SaveMandate",String.
			valueOf(true), true, false),
	DISPLAY_PAYMENT_AS_SINGLE_BOOKING("DisplayPmtAsSingleBooking", String.
			valueOf(false), true, false, DataType.ENUM_RADIO),
	ALLOW_BOM("allowBOM", String.
			valueOf(false), true, false),
	USE_NEW_CONVERTER("UseNewConverter", String.
			valueOf(true), false, false),
	ADD_TIMESTAMP_TO_MSGID("MsgIdStamp", String.
			valueOf(true), false, false),
	BATCH_BOOKING_TAG_MANDATORY("BatchBookingTagMandatory", String.
			valueOf(true), false, false),
	URGENT_PAYMENT_ALLOWS_IBAN_ONLY("UrgentPaymentAllowsIbanOnly", String.
			valueOf(true), false, false),
	ALLOW_UK_TRANSFER_WITHOUT_ORIGINATOR_ADDRESS("AllowUKTransferWithoutOriginatorAddress", String.
			valueOf(false), true, false),
	ALLOW_CH_TRANSFER_WITHOUT_ORIGINATOR_ADDRESS("AllowCHTransferWithoutOriginatorAddress", String.
			valueOf(false), true, false),
	ALLOW_CH_TRANSFER_WITHOUT_RECIPIENT_ADDRESS("AllowCHTransferWithoutRecipientAddress", String.
			valueOf(false), true, false),
	DISPLAY_ULTIMATE_ORIGINATOR("DisplayUltimateOriginator", String.
			valueOf(true), true, false),
	DISPLAY_ULTIMATE_RECIPIENT("DisplayUltimateRecipient", String.
			valueOf(true), true, false),
	DISPLAY_ULTIMATE_PAYEE("DisplayUltimatePayee", String.
			valueOf(true), true, false),
	DISPLAY_ULTIMATE_PAYER("DisplayUltimatePayer", String.
			valueOf(true), true, false),
	DISPLAY_PRIORITY("DisplayPriority", String.
			valueOf(true), true, false),
	DISPLAY_REFERENCE("DisplayReference", String.
			valueOf(true), true, false),
	ALLOW_CATEGORY_AND_PURPOSE("AllowCategoryAndPurpose", String.
			valueOf(false), false, false),
	USE_STRUCTURED_PURPOSE_FOR_CATEGORY("UseStructuredPurposeForCategory", String.
			valueOf(true), false, false),
	FEE_TYPE_MANDATORY("FeeTypeMandatory", String.
			valueOf(true), false, false),
	SERVICE_LEVEL_MANDATORY("ServiceLevelMandatory", String.
			valueOf(true), false, false);

	private final String id;
	/**
	 * This field is not final because `setDefaultValue` can replace it. Enum constants are single
	 * shared instances, so a new default is seen by every caller of the constant in the running
	 * JVM.
	 */
	private String defaultValue;
	private final boolean userSpecific;
	private final boolean onlyAdminOrTenantAdmin;
	private final DataType dataType;

	/**
	 * Shared by all constants. `loadBundle` resolves the bundle by this enum's class name and the
	 * requested locale, and `getLabel` uses it with each constant's id as the key.
	 */
	private final static PreferenceBundleHandler BUNDLE_HANDLER = new PreferenceBundleHandler() {

		@Override
		protected ResourceBundle loadBundle(Locale locale) {
			return ResourceBundle.getBundle(PreferenceConstants.class.getName(), locale);	}
	};

	private PreferenceConstants(final String id, final String defaultValue,
			final boolean userSpecific, final boolean onlyAdminOrTenantAdmin,
			final DataType dataType) {
		this.id = id;
		this.defaultValue = defaultValue;
		this.userSpecific = userSpecific;
		this.onlyAdminOrTenantAdmin = onlyAdminOrTenantAdmin;
		this.dataType = dataType;
	}

	/**
	 * This is the constructor used by all entries except `DISPLAY_PAYMENT_AS_SINGLE_BOOKING`. It
	 * fixes the type to `BOOLEAN`.
	 */
	private PreferenceConstants(final String id, final String defaultValue,
			final boolean userSpecific, final boolean onlyAdminOrTenantAdmin) {
		this(id, defaultValue, userSpecific, onlyAdminOrTenantAdmin,
				DataType.BOOLEAN);
	}

	public String getId() {
		return id;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * This changes the default on the shared constant itself, not on a copy. The new value lasts
	 * until it is set again or the enum class is reloaded.
	 */
	public void setDefaultValue(String value) {
		defaultValue = value;
	}

	public boolean isUserSpecific() {
		return userSpecific;
	}

	/**
	 * Returns false for every entry. Any admin restriction is expressed only through
	 * `isOnlyConfigurableByAdminOrTenantAdmin`.
	 */
	public boolean isOnlyConfigurableByAdmin() {
		return false;
	}

	public boolean isOnlyConfigurableByAdminOrTenantAdmin() {
		return onlyAdminOrTenantAdmin;
	}

	/**
	 * The id doubles as the bundle key, so renaming an id also needs a matching key in the bundle.
	 */
	public String getLabel(Locale locale) {
		return BUNDLE_HANDLER.getString(id, locale);
	}

	public DataType getType() {
		return dataType;
	}

	/**
	 * Each row is a pair of {localized label, stored value}. The bundle is loaded directly rather
	 * than through `BUNDLE_HANDLER`. `ResourceBundle.getString` throws `MissingResourceException`
	 * if any of the four keys is absent.
	 */
	public String[][] getSelectableOptions(Locale locale) {
		if (this == DISPLAY_PAYMENT_AS_SINGLE_BOOKING) {
			final ResourceBundle b = ResourceBundle.getBundle(
					PreferenceConstants.class.getName(), locale);
			return new String[][] {
					{
						b.getString("DisplayPmtAsSingleBooking.true"),
						Boolean.TRUE.toString() },
					{
						b.getString("DisplayPmtAsSingleBooking.false"),
						Boolean.FALSE.toString() },
					{
						b.getString("DisplayPmtAsSingleBooking.alwaysTrue"),
						"alwaysTrue" },
					{
						b.getString("DisplayPmtAsSingleBooking.alwaysFalse"),
						"alwaysFalse" } };
		}
		// Every entry other than `DISPLAY_PAYMENT_AS_SINGLE_BOOKING` returns null, because only
		// that one has a choice list.
		return null;
	}
}

/*
 * Defines the plugin's stored preferences. Each constant carries its storage key, its default as a
 * string, a data type and three access flags. Display labels come from a resource bundle named
 * after this enum, read through one shared handler built in the static block. For the two
 * choice-type preferences, getSelectableOptions supplies label/value pairs whose values are the
 * strings that get stored.
 */
package de.garvovio.banking.awzel;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceConstant;
import de.garvovio.banking.api.PreferenceBundleHandler;
import de.garvovio.banking.awzel.data.ExportFormat;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Definition of Preference Constants for this Plugin
 *
 */
public enum PreferenceConstants implements DatabasePreferenceConstant {

	/**
	 * Arguments are, in order: key, default value, data type, user-specific, admin-only,
	 * admin-or-tenant-admin. Boolean defaults are stored as "true"/"false". The "prompt" and XML
	 * defaults must match a value offered by getSelectableOptions.
	 */
	COLLECT_FROM_STATEMENTS("CollectFromStatements", String.valueOf(false), DataType.BOOLEAN, false, true, true), COLLECT_FROM_PAYMENTS(
			"CollectFromPayments", String.valueOf(false), DataType.BOOLEAN, false, true, true), REMEMBER_ON_STARTUP(
			"RememberOnStartup", String.valueOf(true), DataType.BOOLEAN, false, true, false), REPORT_WITHOUT_CONVERSION(
			"ConvertWithoutConversion", "prompt", DataType.ENUM_RADIO, false, true, true), INITIALIZED_SETTINGS(
			"InitializedSettings", String.valueOf(false), DataType.BOOLEAN, false, true, false), EXPORT_FORMAT(
			"ExportFormat", ExportFormat.XML.name(), DataType.ENUM_COMBO, false, true, false);

	private static final PreferenceBundleHandler bundleHandler;

	private final String id;
	/**
	 * Not final because setDefaultValue replaces it at runtime, and each constant is a single
	 * instance for the whole JVM.
	 */
	private String defaultValue;
	private final DataType type;
	private final boolean userSpecific;
	private final boolean onlyAdmin;
	private final boolean onlyAdminOrTenantAdmin;

	static {
		bundleHandler = new PreferenceBundleHandler() {
			@Override
			protected ResourceBundle loadBundle(Locale locale) {
				// The base name is the enum's fully qualified class name, so the properties files
				// sit beside this class.
				return ResourceBundle.getBundle(PreferenceConstants.class.getName(), locale);
			}
		};
	}

	private PreferenceConstants(final String id, final String defaultValue, final DataType type,
			final boolean userSpecific, final boolean onlyAdmin, final boolean onlyAdminOrTenantAdmin) {
		this.id = id;
		this.defaultValue = defaultValue;
		this.type = type;
		this.userSpecific = userSpecific;
		this.onlyAdmin = onlyAdmin;
		this.onlyAdminOrTenantAdmin = onlyAdminOrTenantAdmin;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	@Override
	public void setDefaultValue(String value) {
		defaultValue = value;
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
		// The storage key itself doubles as the bundle key for the label.
		return bundleHandler.getString(id, locale);
	}

	@Override
	public String[][] getSelectableOptions(Locale locale) {
		if (this == REPORT_WITHOUT_CONVERSION) {
			// Each row is {localized label, stored value}, so only "never", "prompt" or "always"
			// is ever saved for this preference.
			return new String[][] { { BankingApiMessages.getString(locale, "GeneralMessages.no"), "never" }, //$NON-NLS-1$ //$NON-NLS-2$
					{ BankingApiMessages.getString(locale, "GeneralMessages.alwaysAsk"), "prompt" }, //$NON-NLS-1$ //$NON-NLS-2$
					{ BankingApiMessages.getString(locale, "GeneralMessages.yes"), "always" } //$NON-NLS-1$ //$NON-NLS-2$
			};
		}
		if (this == EXPORT_FORMAT) {
			// There is one row per ExportFormat constant. For XML the label key is
			// "ExportFormat.format.xml" and the stored value is "XML".
			String[][] exportFormatLabelsAndValues = new String[ExportFormat.values().length][2];
			for (int i = 0; i < ExportFormat.values().length; i++) {
				exportFormatLabelsAndValues[i] = new String[] {
						bundleHandler.getString(EXPORT_FORMAT.getId() + ".format." + ExportFormat.values()[i].name().toLowerCase(), //$NON-NLS-1$
								locale), ExportFormat.values()[i].name() };
			}

			return exportFormatLabelsAndValues;
		}

		// Preferences without a fixed choice list, such as the boolean ones, have no options.
		return null;
	}
}

package de.garvovio.banking.api;

import java.util.Locale;

/**
 * This interface defines a key and the type of a storable database preference.
 */
public interface DatabasePreferenceConstant {

	/**
	 * The option keys ALWAYS, NEVER and PROMPT are plain string values for preferences of a choice
	 * type.
	 */
	public enum DataType { BOOLEAN, INTEGER, LONG, DOUBLE, FLOAT, STRING, ENUM_COMBO, ENUM_RADIO, FILE, BOOLEAN_GROUP }

	public static final String ALWAYS = "always";
	public static final String NEVER = "never";
	public static final String PROMPT = "prompt";
	
	/**
	 * Key of this preference, used for joining with a value in the database.
	 */
	public abstract String getId();

	/**
	 * Default value of this preference.<br/>
	 * A value for this preference is returned if no value is found within the abstract database.
	 */
	public abstract String getDefaultValue();

	/**
	 * If the default value of this preference is known only at runtime and not at compile time, it is set here.<br/>
	 * A value for this preference is returned if no value is found within the abstract database.
	 */
	public abstract void setDefaultValue(String defaultValue);

	/**
	 * True if the preference value can be specific for a User. 
	 */
	public abstract boolean isUserSpecific();

	/**
	 * Tells which typed getter of DatabasePreferenceStore fits the key, e.g. INTEGER for getInt.
	 */
	public DataType getType();
	
	/**
	 * If true, only an admin should be able to change the value of this preference,
	 * if false a normal user should also be able to change the setting.
	 */
	public boolean isOnlyConfigurableByAdmin();

	/**
	 * If true, only an admin or a tenant admin
	 * should be able to change the value of this preference, if false a normal user should also be able
	 * to change the setting.
	 */
	public boolean isOnlyConfigurableByAdminOrTenantAdmin();

	/**
	 * Returns the label text to display for the current key in the given locale.
	 */
	public String getLabel(Locale locale);
	
	/**
	 * Returns options as a two-dimensional string array for the combo and radio types.
	 */
	public String[][] getSelectableOptions(Locale locale);
}

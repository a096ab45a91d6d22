package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;

/**
 * Handle (read/write) form-specific preferences
 */
public final class FormSettings 
{
	/**
	 * Each id becomes the prefix of the stored preference keys; changing an id orphans preferences
	 * already saved under the old prefix.
	 */
	public enum Form
	{
		SEPA_CREDIT_PAYMENT ("sepa_cpmt"),
		SEPA_DEBIT_PAYMENT	("sepa_dpmt"),
		DTAZV_PAYMENT				("dtazv_pmt"),
		MT101_PAYMENT				("mt101_pmt");
		
		private final String id;
		
		private Form(final String id) 
		{
			this.id = id;
		}
		
		public String getId() 
		{
			return this.id;
		}
	}
	
	private final User	user;
	private final Form	form;
	private final BLLogger logger;
	
	public FormSettings( User user, Form form, BLLogger logger ) 
	{
		this.user 	= user;
		this.form 	= form;
		this.logger = logger;
	}
	
	/**
	 * Retrieve the String value for the given key (may return <code>null</code>!)
	 * @param key
	 * @return the value or <code>null</code> if there is no value for the requested key
	 */
	public String getValue(final String key) 
	{
		return getValue(key, null);
	}
	
	/**
	 * Retrieve the String value for the given key (may return the default value, if there is no value)
	 * @param key
	 * @param defaultValue
	 * @return the value or the default value, if there is no value for the requested key
	 */
	public String getValue(final String key, final String defaultValue) 
	{
		// All forms share the PAYMENTS application id, so keys are kept apart only by the form
		// prefix.
		Preference pref = Preference.getPreference(user, Preference.ApplicationId.PAYMENTS, getPreferenceKey(key));
		if ((pref != null) && (pref.getValue() != null)) 
			return pref.getValue();
		
		return defaultValue;
	}
	
	/**
	 * Retrieve the int value for the given key
	 * @param key
	 * @return the value or 0, if there is no value for the requested key
	 */
	public int getValueInt(final String key) 
	{
		return getValueInt(key, 0);
	}
	
	/**
	 * Retrieve the int value (if it is stored as a String) for the given key
	 * @param key
	 * @param defaultValue
	 * @return the value or the default value, if there is no value for the requested key or if the value has been corrupted
	 */
	public int getValueInt(final String key, final int defaultValue) 
	{
		// The default is passed through as a string and parsed again, so with no stored value the
		// result is defaultValue.
		final String resultString = getValue(key, String.valueOf(defaultValue));
		
		// This branch is not reached while the default string is non-null, which String.valueOf of
		// an int always is.
		if (resultString == null) 
			return defaultValue;

		try 
		{
			// Non-numeric or out-of-range text such as "abc" is logged and replaced by the default
			// rather than passed on.
			return Integer.parseInt(resultString);
		}
		catch (NumberFormatException ex) 
		{
			this.logger.logWarning("Form setting " + key + " contained invalid value!", ex);
			return defaultValue;
		}
	}
	
	/**
	 * Retrieve the boolean value for the given key (represented as a String)<br>
	 * The given preference value is normalized via Boolean.parseBoolean(); 
	 * @param key
	 * @return the value or <code>false</code>, if there is no value for the requested key
	 */
	public boolean getValueBoolean(final String key) 
	{
		return getValueBoolean(key, false);
	}
	
	/**
	 * Retrieve the boolean value for the given key (represented as a String)<br>
	 * The given preference value is normalized via Boolean.parseBoolean(); 
	 * @param key
	 * @param defaultValue
	 * @return the value or the default value, if there is no value for the requested key
	 */
	public boolean getValueBoolean(final String key, final boolean defaultValue) 
	{
		final String resultString = getValue(key, String.valueOf(defaultValue));
		
		if (resultString == null) 
			return defaultValue;
		
		try 
		{
			// parseBoolean never throws; any text other than "true", ignoring case, gives false,
			// so the catch never runs.
			return Boolean.parseBoolean(resultString);
		}
		catch (NumberFormatException ex) 
		{
			this.logger.logWarning("Form setting " + key + " contained invalid value!", ex);
			return defaultValue;
		}
	}
	
	/**
	 * Store the given String value under the given key
	 * @param key
	 * @param value
	 * @return the changed {@link FormSettings} object (for chained method calls...)
	 */
	public FormSettings setValue(final String key, final String value) 
	{
		Preference pref = Preference.getPreference(this.user, Preference.ApplicationId.PAYMENTS, getPreferenceKey(key));
		
		// A null value deletes the stored preference instead of saving null; with no preference it
		// does nothing.
		if (value == null)
		{
			// we do not want to store the value any more but delete the whole preference from database
			if (pref != null)
			{
				pref.delete();
			}
			
			return this;
		}

		if (pref == null)
		{
			// A new preference is created only on first write, with the same prefixed key the
			// getters use.
			pref = new Preference();
			pref.setUser(this.user);
			pref.setApplicationId(Preference.ApplicationId.PAYMENTS);
			pref.setKey(getPreferenceKey(key));
		}

		pref.setValue(value);
		pref.save();

		return this;
	}
	
	/**
	 * Store the given int value under the given key
	 * @param key
	 * @param value
	 * @return the changed {@link FormSettings} object (for chained method calls...)
	 */
	public FormSettings setValue(final String key, final Integer value) 
	{
		// A null Integer goes through the String overload, so it also deletes the preference.
		if (value == null)
			return setValue(key, (String) null);
		
		return setValue(key, String.valueOf(value));
	}
	
	/**
	 * Store the given boolean value under the given key
	 * @param key
	 * @param value
	 * @return the changed {@link FormSettings} object (for chained method calls...)
	 */
	public FormSettings setValue(final String key, final Boolean value) 
	{
		// A null Boolean also deletes the stored preference rather than storing "false".
		if (value == null)
			return setValue(key, (String) null);

		return setValue(key, String.valueOf(value));
	}
	
	private String getPreferenceKey(final String key) 
	{
		// Key format is "<formId>_<key>", e.g. "sepa_cpmt_amount" for SEPA credit payments and key
		// "amount".
		return form.getId() + "_" + key;
	}

}

package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;

/**
 * Representation of a preference store and the possibility to set and get values based on a database key.
 */
public class DatabasePreferenceStore {
	protected final Preference.ApplicationId applicationId;
	protected final User user;
	protected final Tenant tenant;

	/**
	 * Creates a new preference store for global or user specific preferences you can set or get.
	 * @param applicationId constant to distinguish settings regarding specific code snippets, e.g. values changed by the user
	 * @param user user whose preferences are accessed; required for user specific preferences
	 */
	public DatabasePreferenceStore(Preference.ApplicationId applicationId, User user) {
		this.applicationId = applicationId;
		this.user = user;
		// Without a tenant, keys configurable by tenant admins always resolve to the global value.
		this.tenant = null;
	}

	/**
	 * Creates a new preference store for global, tenant specific or user specific preferences you can set or get.
	 * @param applicationId constant to distinguish settings regarding specific code snippets, e.g. values changed by the user
	 * @param user user whose preferences are accessed; required for user specific preferences
	 * @param tenant tenant of the user
	 */
	public DatabasePreferenceStore(Preference.ApplicationId applicationId, User user, Tenant tenant) {
		this.applicationId = applicationId;
		this.user = user;
		this.tenant = tenant;
	}

	/**
	 * Returns the value of the given database preference key.
	 * Please use only keys of type STRING.
	 * @param key constant to describe the preference functionality
	 * @return returns the value requested
	 */
	public final String getString(DatabasePreferenceConstant key) {
		// A null key reads as null and does not throw, unlike setValue.
		if (key == null)
			return null;
		
		// Lookup order: user value if the key is user specific, otherwise the tenant value, then
		// the global value, then the default value of the key.
		if (key.isUserSpecific()) {
			if (user == null) 
				throw new IllegalArgumentException("No user specified when reading preference for application ID " + 
						applicationId.name() + ", key " + key.getId());
			Preference p = Preference.getPreference(user, applicationId, key.getId());
			if (p == null)
				return key.getDefaultValue();
			return p.getValue();
		} else if (key.isOnlyConfigurableByAdminOrTenantAdmin() && tenant != null) {
			Preference p = Preference.getPreference(tenant, applicationId, key.getId());
			if (p == null)
				// try non-tenant-specific value if no tenant value is set
				p = Preference.getPreference(applicationId, key.getId());
			if (p == null)
				return key.getDefaultValue();
			return p.getValue();
		} else {
			Preference p = Preference.getPreference(applicationId, key.getId());
			if (p == null)
				return key.getDefaultValue();
			return p.getValue();
		}
	}

	/**
	 * Returns the value of the given database preference key.
	 * Please use only keys of type BOOLEAN.
	 * @param key constant to describe the preference functionality
	 * @return returns the value requested
	 */
	public final boolean getBoolean(DatabasePreferenceConstant key) {
		// A missing value and a null default read as false.
		return Boolean.parseBoolean(this.getString(key));
	}

	/**
	 * Returns the value of the given database preference key.
	 * Please use only keys of type DOUBLE.
	 * @param key constant to describe the preference functionality
	 * @return returns the value requested
	 */
	public final double getDouble(DatabasePreferenceConstant key) {
		// A null value throws a NullPointerException here, and a non-numeric one a
		// NumberFormatException; the same holds for getFloat, getInt and getLong.
		return Double.parseDouble(this.getString(key));
	}

	/**
	 * Returns the value of the given database preference key.
	 * Please use only keys of type FLOAT.
	 * @param key constant to describe the preference functionality
	 * @return returns the value requested
	 */
	public final float getFloat(DatabasePreferenceConstant key) {
		return Float.parseFloat(this.getString(key));
	}

	/**
	 * Returns the value of the given database preference key.
	 * Please use only keys of type INTEGER.
	 * @param key constant to describe the preference functionality
	 * @return returns the value requested
	 */
	public final int getInt(DatabasePreferenceConstant key) {
		return Integer.parseInt(this.getString(key));
	}

	/**
	 * Returns the value of the given database preference key.
	 * Please use only keys of type LONG.
	 * @param key constant to describe the preference functionality
	 * @return returns the value requested
	 */
	public final long getLong(DatabasePreferenceConstant key) {
		return Long.parseLong(this.getString(key));
	}

	/**
	 * Sets the value of the given preference key.
	 * @param key database key
	 * @param value the value for the given key
	 */
	public final void setValue(DatabasePreferenceConstant key, String value) {
		if (key == null)
			throw new IllegalArgumentException("Cannot set a preference value without a key");

		if (user == null && key.isUserSpecific())
			throw new IllegalArgumentException("No user specified when setting preference for application ID " + 
					applicationId.name() + ", key " + key.getId());

		// A null value counts as default only if the default is null too.
		boolean isDefaultValue = (value == null && key.getDefaultValue() == null)
			|| (value != null && value.equals(key.getDefaultValue()));

		boolean isTenantPref = false;
		Preference p;

		if (key.isUserSpecific()) {
			p = Preference.getPreference(user, applicationId, key.getId());
		} else if (key.isOnlyConfigurableByAdminOrTenantAdmin() && tenant != null) {
			p = Preference.getPreference(tenant, applicationId, key.getId());
			// A tenant value is kept even if it equals the default, because deleting it would
			// expose the global value, which may differ.
			isTenantPref = true;
		} else {
			p = Preference.getPreference(applicationId, key.getId());
		}

		// A global or user value equal to the default is not stored, so the default of the key
		// applies as long as no entry exists.
		if (p == null && (!isDefaultValue || isTenantPref)) {
			// there is no value, but the given value is other than default or a tenant value is set,
			// so create a new database entry
			p = new Preference();
			p.setApplicationId(applicationId);
			p.setKey(key.getId());
			p.setValue(value);
			if (key.isUserSpecific()) {
				p.setUser(user);
			} else if (key.isOnlyConfigurableByAdminOrTenantAdmin() && tenant != null) {
				p.setTenant(tenant);
			}
			p.save();
			// The old value passed is the default, as no entry existed before.
			preferenceChanged(key, key.getDefaultValue(), value);

		} else if (p != null && isDefaultValue && !isTenantPref) {
			// there is a value which equals default now:
			// delete the database entry for this value
			String oldValue = p.getValue();
			p.delete();
			preferenceChanged(key, oldValue, key.getDefaultValue());

		} else if (p != null && 
				((value == null && p.getValue() != null) || // there is a value but the new value is null
				(value != null && !value.equals(p.getValue())))) { // the entry differs from the new one
			String oldValue = p.getValue();
			p.setValue(value);
			p.save();
			preferenceChanged(key, oldValue, value);
		}
	}

	/**
	 * Sets the given preference to a boolean value
	 * @param key key of the preference to store to
	 * @param value boolean value to set
	 */
	public final void setValue(DatabasePreferenceConstant key, boolean value) {
		this.setValue(key, String.valueOf(value));
	}

	/**
	 * Sets the given preference to a double value
	 * @param key key of the preference to store to
	 * @param value double value to set
	 */
	public final void setValue(DatabasePreferenceConstant key, double value) {
		this.setValue(key, String.valueOf(value));
	}

	/**
	 * Sets the given preference to a float value
	 * @param key key of the preference to store to
	 * @param value float value to set
	 */
	public final void setValue(DatabasePreferenceConstant key, float value) {
		this.setValue(key, String.valueOf(value));
	}

	/**
	 * Sets the given preference to a int value
	 * @param key key of the preference to store to
	 * @param value int value to set
	 */
	public final void setValue(DatabasePreferenceConstant key, int value) {
		this.setValue(key, String.valueOf(value));
	}

	/**
	 * Sets the given preference to a long value
	 * @param key key of the preference to store to
	 * @param value long value to set
	 */
	public final void setValue(DatabasePreferenceConstant key, long value) {
		this.setValue(key, String.valueOf(value));
	}

	/**
	 * Sets the given preference to the default value by deleting the corresponding preference setting from the database.
	 * @param key key of the preference to store to
	 * @return true if a preference was actually deleted from the database
	 */
	public final boolean resetPreference(DatabasePreferenceConstant key) {
		// No null check here: a null key throws a NullPointerException, and a user-specific key
		// without a user reaches getPreference with a null user.
		Preference p;		
		if (key.isUserSpecific()) {
			p = Preference.getPreference(user, applicationId, key.getId());
		} else if (key.isOnlyConfigurableByAdminOrTenantAdmin() && tenant != null) {
			p = Preference.getPreference(tenant, applicationId, key.getId());
		} else {
			p = Preference.getPreference(applicationId, key.getId());
		}

		if (p == null) 
			return false;
		
		String oldValue = p.getValue();
		// Deleting a tenant entry makes the global value apply again, not necessarily the default
		// that is reported as the new value.
		p.delete();
		preferenceChanged(key, oldValue, key.getDefaultValue());
		return true;
	}

	/**
	 * Called after the database preference has been changed.
	 * @param key key of the preference
	 * @param oldValue previous value that has been replaced
	 * @param newValue the new value set now
	 */
	protected void preferenceChanged(DatabasePreferenceConstant key, String oldValue, String newValue) {
		// Does nothing by default; subclasses override it to react to saves and deletes.
		return;
	}

	public User getUser() {
		return user;
	}
}

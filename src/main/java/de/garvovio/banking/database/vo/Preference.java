/*
 * Key-value settings scoped by application and stored globally, for a tenant or for a user. Each
 * getPreference overload matches application and key, adds its scope filter and returns the first
 * match or null. save and delete write or remove the row as it stands.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A stored setting: global (no user, no tenant), per tenant or per user.
 */
@Entity
public class Preference {

	/**
	 * Stored as ordinal.
	 */
	public enum ApplicationId {
		/**
		 * Stored by ordinal, so new values may only be appended.
		 */
		BANKING, PAYMENTS, CM, SEPA, TRANSFER, AWZEL
	}

	@Id
	private Integer id;

	private ApplicationId applicationId;

	@Column(name = "pref_key", length = 255, nullable = false)
	private String key;

	@Column(name = "pref_value", length = 4000)
	private String value;

	@ManyToOne
	private User user;

	@ManyToOne
	private Tenant tenant;

	/**
	 * The global setting (neither user nor tenant).
	 */
	public static Preference getPreference(ApplicationId applicationId, String key) {
		// Both user and tenant must be null, so tenant and user rows never answer a global lookup.
		return DB.find(Preference.class).where().eq("applicationId", applicationId).eq("key", key)
				.isNull("user").isNull("tenant").setMaxRows(1).findOne();
	}

	public static Preference getPreference(User user, ApplicationId applicationId, String key) {
		// Filters on the user only; the tenant column is not checked.
		return DB.find(Preference.class).where().eq("applicationId", applicationId).eq("key", key)
				.eq("user", user).setMaxRows(1).findOne();
	}

	public static Preference getPreference(Tenant tenant, ApplicationId applicationId, String key) {
		// Requires a null user, so a user's row that also names this tenant is not returned.
		return DB.find(Preference.class).where().eq("applicationId", applicationId).eq("key", key)
				.eq("tenant", tenant).isNull("user").setMaxRows(1).findOne();
	}

	public void save() {
		DB.save(this);
	}

	public void delete() {
		DB.delete(this);
	}

	public ApplicationId getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(ApplicationId applicationId) {
		this.applicationId = applicationId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}
}

/*
 * Persists the application's login users in table loginuser, with names, admin and local flags,
 * key material, failed-login and signature counters, licenses, security medium and tenant links.
 * Users are listed sorted by name or found by their unique name. Rights come from two separate
 * tenant lists: tenants, which the user belongs to, and managedTenants, kept in join table
 * loginuser_managed_tenant. A non-empty managed list makes the user a tenant admin even without
 * the admin flag. The reset methods change only the object; among them only cleanLoginError(true)
 * also stores it.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A login user of the application. Users are assigned to tenants; admins may manage tenants.
 */
@Entity
@Table(name = "loginuser")
public class User {

	/**
	 * Stored by ordinal (JPA default), so new constants belong at the end.
	 */
	public enum SecurityMedium {
		SOFTWARE, SMARTCARD, DUMMY
	}

	@Id
	private Integer id;

	/**
	 * Unique and required, which lets getUser expect at most one row.
	 */
	@Column(length = 100, nullable = false, unique = true)
	private String name;

	@Column(length = 100)
	private String givenName;

	@Column(length = 100)
	private String familyName;

	private boolean admin;

	private boolean localUser;

	private boolean toBeImported;

	/**
	 * Key bytes kept as a large object; their format is left to the code that fills them.
	 */
	@Lob
	private byte[] encryptionKey;

	@Column(length = 1024)
	private String keyDirectory;

	private Timestamp lastLogin;

	/**
	 * Null after resetPassword; a Date rather than a Timestamp, unlike lastLogin.
	 */
	private Date lastPasswordChange;

	/**
	 * Reset to 0 by cleanLoginError.
	 */
	private int loginErrors;

	/**
	 * Reset to 0 by cleanSignatureError, which does not save.
	 */
	private int signatureErrors;

	@ManyToOne
	private License license;

	@ManyToOne
	private License webLicense;

	private SecurityMedium securityMedium;

	/**
	 * Stored as raw bytes in a large object, like encryptionKey.
	 */
	@Lob
	private byte[] proxyPassword;

	/**
	 * Membership list; uses the default join table, unlike managedTenants.
	 */
	@ManyToMany
	private List<Tenant> tenants = new ArrayList<>();

	@ManyToMany
	@JoinTable(name = "loginuser_managed_tenant")
	private List<Tenant> managedTenants = new ArrayList<>();

	public static List<User> getAll() {
		return DB.find(User.class).orderBy("name").findList();
	}

	/**
	 * findOne on the unique name returns the single match, or null when no user has that name.
	 */
	public static User getUser(String name) {
		return DB.find(User.class).where().eq("name", name).findOne();
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * Clears the count of failed logins; with save the user is stored at once.
	 */
	public void cleanLoginError(boolean save) {
		loginErrors = 0;
		if (save) {
			save();
		}
	}

	public void cleanSignatureError() {
		// Only the field changes; the caller has to call save to keep it.
		signatureErrors = 0;
	}

	/**
	 * Forgets the password change date, so the next login has to set a new password.
	 */
	public void resetPassword() {
		// Like cleanSignatureError this does not save.
		lastPasswordChange = null;
	}

	public boolean isAdminOrTenantAdmin() {
		// The null check covers setManagedTenants(null); null or empty means no tenant admin
		// rights unless admin is set.
		return admin || (managedTenants != null && !managedTenants.isEmpty());
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public boolean isLocalUser() {
		return localUser;
	}

	public void setLocalUser(boolean localUser) {
		this.localUser = localUser;
	}

	public boolean isToBeImported() {
		return toBeImported;
	}

	public void setToBeImported(boolean toBeImported) {
		this.toBeImported = toBeImported;
	}

	public byte[] getEncryptionKey() {
		return encryptionKey;
	}

	public void setEncryptionKey(byte[] encryptionKey) {
		this.encryptionKey = encryptionKey;
	}

	public String getKeyDirectory() {
		return keyDirectory;
	}

	public void setKeyDirectory(String keyDirectory) {
		this.keyDirectory = keyDirectory;
	}

	public Timestamp getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(Timestamp lastLogin) {
		this.lastLogin = lastLogin;
	}

	public Date getLastPasswordChange() {
		return lastPasswordChange;
	}

	public void setLastPasswordChange(Date lastPasswordChange) {
		this.lastPasswordChange = lastPasswordChange;
	}

	public License getLicense() {
		return license;
	}

	public void setLicense(License license) {
		this.license = license;
	}

	public License getWebLicense() {
		return webLicense;
	}

	public void setWebLicense(License webLicense) {
		this.webLicense = webLicense;
	}

	public SecurityMedium getSecurityMedium() {
		return securityMedium;
	}

	public void setSecurityMedium(SecurityMedium securityMedium) {
		this.securityMedium = securityMedium;
	}

	public byte[] getProxyPassword() {
		return proxyPassword;
	}

	public void setProxyPassword(byte[] proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	public List<Tenant> getTenants() {
		return tenants;
	}

	public void setTenants(List<Tenant> tenants) {
		this.tenants = tenants;
	}

	public List<Tenant> getManagedTenants() {
		return managedTenants;
	}

	public void setManagedTenants(List<Tenant> managedTenants) {
		this.managedTenants = managedTenants;
	}
}

/*
 * Holds key and value rows of the applicationinfo table, keyed by a PropKey name or a generated
 * imported-key name. createInstance builds a row that is not yet stored, so save must follow to
 * persist it.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A named application-wide value, e.g. the database layout version (db_layout).
 */
@Entity
@Table(name = "applicationinfo")
public class ApplicationInfo {

	public enum PropKey {
		db_layout, DATA_ENC_KEY, PROXY_HOST, PROXY_PORT, PROXY_USER, PROXY_PASSWORD
	}

	/**
	 * Prefix of the data keys taken over from imported workspaces.
	 */
	private static final String IMPORTED_ENC_KEY_PREFIX = PropKey.DATA_ENC_KEY.name() + "_IMPORTED_";

	/**
	 * Primary key: a PropKey name, or a name from getNextImportedEncKeyPropName.
	 */
	@Id
	@Column(length = 64)
	private String propName;

	@Column(length = 4000)
	private String propValue;

	public static ApplicationInfo createInstance(PropKey key, String value) {
		final ApplicationInfo info = new ApplicationInfo();
		info.propName = key.name();
		info.propValue = value;
		return info;
	}

	/**
	 * Looks the row up by primary key and returns null when none is stored.
	 */
	public static ApplicationInfo findByKey(PropKey key) {
		return DB.find(ApplicationInfo.class, key.name());
	}

	/**
	 * The first name DATA_ENC_KEY_IMPORTED_1, _2, ... not yet stored.
	 */
	public static String getNextImportedEncKeyPropName() {
		// Tries one name at a time, counting from 1: with _1 and _2 stored it returns
		// DATA_ENC_KEY_IMPORTED_3. A gap ends the search early, so with only _2 stored it returns
		// _1.
		int n = 1;
		while (DB.find(ApplicationInfo.class, IMPORTED_ENC_KEY_PREFIX + n) != null) {
			n++;
		}
		return IMPORTED_ENC_KEY_PREFIX + n;
	}

	public void save() {
		DB.save(this);
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getPropValue() {
		return propValue;
	}
}

package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * An entry of the SEPA clearing (SCL) directory: a BIC and the name of its bank.
 */
@Entity
public class SclDirectory {

	@Id
	@Column(length = 11)
	private String bic;

	@Column(length = 140)
	private String name;

	/**
	 * The bank name for an 8- or 11-character BIC; an 8-character BIC is also looked up with
	 * "XXX" appended. Null when unknown.
	 */
	public static String getBankName(String bic) {
		if (bic == null) {
			return null;
		}
		final String key = bic.trim();
		SclDirectory entry = DB.find(SclDirectory.class, key);
		// The length test uses the trimmed key, so " ABCDDEFF " also falls back to "ABCDDEFFXXX";
		// other lengths get one lookup only.
		if (entry == null && key.length() == 8) {
			entry = DB.find(SclDirectory.class, key + "XXX");
		}
		return entry == null ? null : entry.name;
	}
}

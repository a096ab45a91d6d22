package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;

/**
 * The state of the distributed signature (VEU) overview of a bank: when it was last fetched.
 */
@Entity
public class DsBank {

	@Id
	private Integer id;

	@OneToOne(optional = false)
	private BankSettings bank;

	private Timestamp lastFetch;

	public static int deleteAll(BankSettings bank) {
		// Deletes the bank's rows in one statement and returns how many were removed, 0 when there
		// were none.
		return DB.createUpdate(DsBank.class, "DELETE FROM DsBank WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}
}

package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stored per-user filter of the ZIP file list.
 */
@Entity
@Table(name = "zip_filter")
public class ZipFilter extends BaseFilter {
	private static final long serialVersionUID = 1L;

	@ManyToOne
	private BankSettings bank;

	/**
	 * Sets bank to NULL on every filter referencing the bank; returns the number of filters.
	 */
	public static int deleteByBank(BankSettings bank) {
		// The filters are kept and only lose their bank. The statement binds the bank's id, so
		// loaded instances are not updated.
		return DB.createUpdate(ZipFilter.class, "UPDATE ZipFilter SET bank=NULL WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}
}

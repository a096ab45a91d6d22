/*
 * Stores one BIC per row that a bank reaches with urgent payments; deleteByBank binds the bank's
 * id and removes all its rows at once, returning the count.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A recipient bank (BIC) reachable by urgent payments through a bank.
 */
@Entity
public class UrgentPaymentRecipient {

	@Id
	private Integer id;

	/**
	 * Every recipient row must name a bank.
	 */
	@ManyToOne(optional = false)
	private BankSettings bank;

	@Column(length = 11)
	private String bic;

	public static int deleteByBank(BankSettings bank) {
		return DB.createUpdate(UrgentPaymentRecipient.class, "DELETE FROM UrgentPaymentRecipient WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}
}

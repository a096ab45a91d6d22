/*
 * Keeps at most one override for each pair of account and bank user, as the unique constraint
 * enforces, with a lookup and bulk deletes by bank or by account built like those of
 * AccountPermission.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * An administrator's override of a bank user's account permission: while previousEnabled is
 * false the account is withdrawn from the user or limited to amountLimit (zero: no limit).
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(name = "uq_ap_overwrite", columnNames = {"account_id", "bank_user_id"}))
public class ApOverwrite {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankUser bankUser;

	@ManyToOne(optional = false)
	private Account account;

	// May be null; isPreviousEnabled reads null as false.
	private Boolean previousEnabled;

	@Column(precision = 38, scale = 3)
	private BigDecimal amountLimit;

	// Returns null without a query for null arguments; otherwise returns the one row the unique
	// constraint permits, or null.
	public static ApOverwrite findByBankAndAccount(BankUser bankUser, Account account) {
		if (bankUser == null || account == null) {
			return null;
		}
		return DB.find(ApOverwrite.class).where().eq("bankUser", bankUser).eq("account", account).setMaxRows(1).findOne();
	}

	// Finds the ids through each override's account; returns 0 without calling delete when the
	// bank has none.
	public static int deleteAll(BankSettings bank) {
		final List<Object> ids = DB.find(ApOverwrite.class).where().eq("account.bank", bank).findIds();
		return ids.isEmpty() ? 0 : DB.deleteAll(ApOverwrite.class, ids);
	}

	public static int deleteAll(Account account) {
		// Deletes all overrides for the account's id in one statement and returns the row count.
		return DB.createUpdate(ApOverwrite.class, "DELETE FROM ApOverwrite WHERE account=:account").setParameter("account", account.getId()).execute();
	}

	public void save() {
		DB.save(this);
	}

	public boolean isPreviousEnabled() {
		return previousEnabled != null && previousEnabled;
	}

	public void setPreviousEnabled(Boolean previousEnabled) {
		this.previousEnabled = previousEnabled;
	}

	public BigDecimal getAmountLimit() {
		return amountLimit;
	}

	public void setAmountLimit(BigDecimal amountLimit) {
		this.amountLimit = amountLimit;
	}
}

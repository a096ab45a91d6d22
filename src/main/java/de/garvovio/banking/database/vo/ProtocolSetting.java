/*
 * One row per bank records whether the customer protocol is fetched, in which format, and when it
 * was last fetched. get loads that row or returns null, and deleteByBank removes it in one
 * statement.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;

/**
 * Whether and in which format (HAC, PTK, PSR) the customer protocol of a bank is fetched.
 */
@Entity
public class ProtocolSetting {

	public enum ProtocolType {
		/**
		 * Stored by ordinal, so new values must be appended.
		 */
		HAC, PTK, PSR
	}

	@Id
	private Integer id;

	@OneToOne(optional = false)
	private BankSettings bank;

	/**
	 * A new object starts inactive, with HAC as its protocol type.
	 */
	private boolean active;

	private ProtocolType protocolType = ProtocolType.HAC;

	private Date lastProtocolFetch;

	public static ProtocolSetting get(BankSettings bank) {
		// Returns null when the bank has no row.
		return DB.find(ProtocolSetting.class).where().eq("bank", bank).setMaxRows(1).findOne();
	}

	public static int deleteByBank(BankSettings bank) {
		// Deletes in bulk by bank id and returns the number of rows removed.
		return DB.createUpdate(ProtocolSetting.class, "DELETE FROM ProtocolSetting WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public void save() {
		DB.save(this);
	}

	public BankSettings getBank() {
		return bank;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public ProtocolType getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(ProtocolType protocolType) {
		this.protocolType = protocolType;
	}

	public Date getLastProtocolFetch() {
		return lastProtocolFetch;
	}

	public void setLastProtocolFetch(Date lastProtocolFetch) {
		this.lastProtocolFetch = lastProtocolFetch;
	}
}

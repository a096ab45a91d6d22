/*
 * Persists one ware of a transit trade entry, linked to its AwzelEntry through abstractEntry. It
 * holds the ware code and name, whole-euro amount, country, reference amount and settlement key.
 * AwzelEntry.addTransitEntry attaches it and sets the link, and the entry's cascade carries
 * persistence over to it.
 */
package de.garvovio.banking.database.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A detail (one ware) of a transit trade report entry.
 */
@Entity
public class AwzelTransitEntry {

	@Id
	private Integer id;

	/**
	 * Required, and the owning side of AwzelEntry.transitEntries, so it must point to an entry
	 * before it is saved.
	 */
	@ManyToOne(optional = false)
	private AwzelEntry abstractEntry;

	/**
	 * Ten characters at most for the ware code, and 140 for its name.
	 */
	@Column(length = 10)
	private String wareCode;

	@Column(length = 140)
	private String wareName;

	/**
	 * The amount in whole euros.
	 */
	private Long amountInEur;

	@Column(length = 2)
	private String countryCode;

	@Column(length = 35)
	private String referenceAmount;

	private Character settlementKey;

	/**
	 * Null stays null; otherwise the whole-euro Long widens to a Double.
	 */
	public Double getAmountInEurDouble() {
		return amountInEur == null ? null : amountInEur.doubleValue();
	}

	public AwzelEntry getAbstractEntry() {
		return abstractEntry;
	}

	public void setAbstractEntry(AwzelEntry abstractEntry) {
		this.abstractEntry = abstractEntry;
	}

	public String getWareCode() {
		return wareCode;
	}

	public void setWareCode(String wareCode) {
		this.wareCode = wareCode;
	}

	public String getWareName() {
		return wareName;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public Long getAmountInEur() {
		return amountInEur;
	}

	public void setAmountInEur(Long amountInEur) {
		this.amountInEur = amountInEur;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getReferenceAmount() {
		return referenceAmount;
	}

	public void setReferenceAmount(String referenceAmount) {
		this.referenceAmount = referenceAmount;
	}

	public Character getSettlementKey() {
		return settlementKey;
	}

	public void setSettlementKey(Character settlementKey) {
		this.settlementKey = settlementKey;
	}
}

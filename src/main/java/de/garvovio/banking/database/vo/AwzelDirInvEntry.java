/*
 * Persists one security of a direct investment entry, linked to its AwzelEntry through
 * abstractEntry. It holds the ISIN, label, stock number, whole-euro amount, country, reference
 * amount and settlement key. Unlike the DIKA detail it has no rounding setter, so amounts must
 * already be whole euros given as a Long.
 */
package de.garvovio.banking.database.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A detail (one security) of a direct investment report entry.
 */
@Entity
public class AwzelDirInvEntry {

	@Id
	private Integer id;

	/**
	 * Required owning side of AwzelEntry.dirInvEntries; AwzelEntry.addDirInvEntry sets it when the
	 * detail is added.
	 */
	@ManyToOne(optional = false)
	private AwzelEntry abstractEntry;

	/**
	 * Twelve characters, the length of an ISIN.
	 */
	@Column(length = 12)
	private String isin;

	@Column(length = 140)
	private String label;

	/**
	 * A nullable Integer rather than a primitive, so an unknown stock number is stored as null.
	 */
	private Integer stockNumber;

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
	 * Converts the stored Long for callers that need a Double; null stays null.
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

	public String getIsin() {
		return isin;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getStockNumber() {
		return stockNumber;
	}

	public void setStockNumber(Integer stockNumber) {
		this.stockNumber = stockNumber;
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

/*
 * Persists one DIKA detail of an AwzelEntry, linked back through abstractEntry, with its purpose,
 * whole-euro amount, country, reference amount and settlement key. The amount can be set either as
 * a Long or as a double that gets rounded, and can be read back as a Long or a Double.
 */
package de.garvovio.banking.database.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * The detail of a DIKA (services or capital) report entry.
 */
@Entity
public class AwzelDikaEntry {

	@Id
	private Integer id;

	/**
	 * Required owning side of AwzelEntry.dikaEntries; AwzelEntry.setDikaEntry fills it in before
	 * adding the detail to its list.
	 */
	@ManyToOne(optional = false)
	private AwzelEntry abstractEntry;

	@Column(length = 140)
	private String purpose;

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
	 * Sets the amount rounded to whole euros.
	 */
	public void setAmountInEur(double amountInEur) {
		// Math.round rounds half up to a long, so 12.5 becomes 13, 12.4 becomes 12 and -12.5
		// becomes -12.
		this.amountInEur = Math.round(amountInEur);
	}

	public Double getAmountInEurDouble() {
		// A null amount stays null instead of failing on unboxing.
		return amountInEur == null ? null : amountInEur.doubleValue();
	}

	public AwzelEntry getAbstractEntry() {
		return abstractEntry;
	}

	public void setAbstractEntry(AwzelEntry abstractEntry) {
		this.abstractEntry = abstractEntry;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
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

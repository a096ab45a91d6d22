/*
 * Records a charge reported with a booking as a JPA entity. It holds the amount and currency,
 * type, who bears it, whether it is included, a rate and a bank identification, plus a tax part
 * with its own identification, rate, amount and currency. It links many-to-one to a statement, a
 * page and a booking, and none of these links is marked as required. Only amount, currency code
 * and bank identification have getters; the other fields are set but not read here.
 */
package de.garvovio.banking.database.vo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A charge (fee) reported with a booking.
 */
@Entity
public class CmCharge {

	/**
	 * Has no setter, so application code cannot assign the id.
	 */
	@Id
	private Integer id;

	@ManyToOne
	private CmStatement statement;

	@ManyToOne
	private CmPage page;

	@ManyToOne
	private CmBooking booking;

	/**
	 * Up to 38 digits, 3 of them decimals.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	@Column(length = 3)
	private String currencyCode;

	@Column(length = 35)
	private String type;

	@Column(length = 4)
	private String chargeBearerType;

	/**
	 * A primitive, so it defaults to false and is never null.
	 */
	private boolean included;

	/**
	 * Ten decimal places, so a rate such as 0.0012345678 is kept exactly.
	 */
	@Column(precision = 38, scale = 10)
	private BigDecimal rate;

	@Column(length = 35)
	private String bankIdentification;

	@Column(length = 35)
	private String taxIdentification;

	@Column(precision = 38, scale = 10)
	private BigDecimal taxRate;

	@Column(precision = 38, scale = 3)
	private BigDecimal taxAmount;

	/**
	 * Separate from currencyCode, so the tax can be given in a different currency than the charge.
	 */
	@Column(length = 3)
	private String taxCurrencyCode;

	public void setStatement(CmStatement statement) {
		this.statement = statement;
	}

	public void setPage(CmPage page) {
		this.page = page;
	}

	public void setBooking(CmBooking booking) {
		this.booking = booking;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setChargeBearerType(String chargeBearerType) {
		this.chargeBearerType = chargeBearerType;
	}

	public void setIncluded(boolean included) {
		this.included = included;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public String getBankIdentification() {
		return bankIdentification;
	}

	public void setBankIdentification(String bankIdentification) {
		this.bankIdentification = bankIdentification;
	}

	public void setTaxIdentification(String taxIdentification) {
		this.taxIdentification = taxIdentification;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setTaxCurrencyCode(String taxCurrencyCode) {
		this.taxCurrencyCode = taxCurrencyCode;
	}
}

package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The exchange rate of a currency to the euro: one euro is exchangeRate units of the currency.
 */
@Entity
public class PaymentExchangeRate {

	@Id
	@Column(length = 3)
	private String currencyCode;

	@Column(precision = 38, scale = 10)
	private BigDecimal exchangeRate;

	private Timestamp rateTime;

	public static PaymentExchangeRate findExchangeRate(String currencyCode) {
		// The currency code is the id. Null when no rate is stored for it.
		return DB.find(PaymentExchangeRate.class, currencyCode);
	}

	/**
	 * The time of the newest rate, or null without rates.
	 */
	public static Timestamp getLatestExchangeRateDate() {
		// Rows without a rate time are skipped, so null also comes back when rows exist but none
		// has a time.
		final PaymentExchangeRate newest = DB.find(PaymentExchangeRate.class).where().isNotNull("rateTime").orderBy("rateTime desc")
				.setMaxRows(1).findOne();
		return newest == null ? null : newest.getRateTime();
	}

	/**
	 * The amount in this currency converted to euros (two decimals).
	 */
	public BigDecimal convertToEURO(BigDecimal amount) {
		// The amount is divided by the rate. For example, with a rate of 1.1, 100 units give
		// 90.909…, which rounds to 90.91. A rate of zero throws ArithmeticException.
		return amount.divide(exchangeRate, 2, RoundingMode.HALF_UP);
	}

	public void save() {
		DB.save(this);
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public Timestamp getRateTime() {
		return rateTime;
	}

	public void setRateTime(Timestamp rateTime) {
		this.rateTime = rateTime;
	}
}

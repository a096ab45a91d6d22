/*
 * One charge line of a CAMT.05x booking, with its amount, currency, rate, type, bearer, bank, an
 * included flag and tax details.
 */
package de.garvovio.format.camt05x;

import java.math.BigDecimal;

/**
 * Generalized charges record for CAMT.05x messages.
 */
public interface ChargeRecord {

	BigDecimal getAmount();
	String getCurrencyCode();
	BigDecimal getRate();
	boolean isIncluded();
	String getBankIdentification();
	String getType();
	String getChargeBearerType();
	String getTaxIdentification();
	BigDecimal getTaxAmount();
	String getTaxCurrencyCode();
	BigDecimal getTaxRate();

}

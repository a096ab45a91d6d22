/*
 * Groups a booking's charge records with a reported total and a calculated total, each with a
 * currency code.
 */
package de.garvovio.format.camt05x;

import java.math.BigDecimal;
import java.util.List;

/**
 * Generalized charges container for CAMT.05x messages.
 */
public interface Charges {

	BigDecimal getTotalAmount();
	String getCurrencyCode();
	BigDecimal getCalculatedTotalAmount();
	String getUniqueCurrencyCode();
	List<ChargeRecord> getChargeRecords();

}

package de.garvovio.format.sepa;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains information about a status line of a PmtInf block.<br>
 * See getter methods for more information.<br>
 * All payments within the line with the status code are added with the method addPayment.
 */
public class StatusTransactionInfo {

	private final String statusCode;

	private int countTransactions;

	private BigDecimal totalAmount;

	/**
	 * This is true only for the constructor that adds up payments through addPayment.
	 */
	private final boolean isCalculated;

	private final Set<Currency> currencies = new HashSet<>();

	/** Currency of an amount is null */
	boolean hasMissingCurrency = false;

	/** Amount is null */
	boolean hasMissingAmount = false;

	public StatusTransactionInfo(final String statusCode, final int countTransactions, final BigDecimal totalAmount) {
		this.statusCode = statusCode;
		this.countTransactions = countTransactions;
		this.totalAmount = totalAmount;
		isCalculated = false;
	}

	/**
	 * summarize all payments with the status code.
	 */
	public StatusTransactionInfo(final String statusCode) {
		this.statusCode = statusCode;
		countTransactions = 0;
		totalAmount = BigDecimal.ZERO;
		isCalculated = true;
	}

	/**
	 * Code for the status for one transaction group line.
	 */
	public String getStatusCode () {
		return statusCode;
	}

	/**
	 * Count of payments within one transaction group line.
	 */
	public int getCountTransactions () {
		return countTransactions;
	}

	/**
	 * Sum of all payment amounts within one transaction group line, or null if an amount was missing.
	 */
	public BigDecimal getTotalAmount () {
		// One payment without an amount makes the total unknown for the whole line, even though
		// the other amounts are still added.
		return !hasMissingAmount ? totalAmount : null;
	}

	public boolean isCalculated () {
		return isCalculated;
	}

	public void addPayment (final SEPAPaymentData data) {
		// The count includes payments that have no amount.
		countTransactions++;

		BigDecimal amt = data.getAmount();
		if (amt == null) {
			hasMissingAmount = true;
			// The currency is not recorded for a payment without an amount.
			return;
		}
		totalAmount = totalAmount.add( amt );

		Currency ccy = data.getCurrency();
		if (ccy == null)
			hasMissingCurrency = true;
		else
			currencies.add( ccy );
	}

	public Currency getCurrency () {
		// A currency is returned only when every payment had an amount and a currency and all
		// currencies were the same; otherwise the result is null.
		if (hasMissingAmount || hasMissingCurrency || currencies.size() != 1)
			return null;
		return currencies.iterator().next();
	}
}

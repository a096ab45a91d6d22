/*
 * Holds a number of payments, their currency and the sum of their amounts, and writes them as one
 * tagged line. writeTo emits the tag and then delegates to writeAttributes, which Field90D reuses
 * under its own tag.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

public class Field90C extends SwiftElement {

	private static final long serialVersionUID = 1L;

	private final int numberOfPayments;

	private final Currency currency;

	private final BigDecimal sumOfAmounts;

	public Field90C(int numberOfPayments, Currency currency, BigDecimal sumOfAmounts) {
		this.numberOfPayments = numberOfPayments;
		this.currency = currency;
		this.sumOfAmounts = sumOfAmounts;
	}

	public int getNumberOfPayments() {
		return numberOfPayments;
	}

	public BigDecimal getSumOfAmounts() {
		return sumOfAmounts;
	}

	public Currency getCurrency() {
		return currency;
	}

	@Override
	public void writeTo(Writer w) throws IOException {
		w.write(":90C:"); //$NON-NLS-1$
		writeAttributes(w);
	}

	/**
	 * Count, currency code and sum are written back to back with no separators, then CRLF. For
	 * example 3 and EUR give '3EUR' followed by the sum.
	 */
	protected void writeAttributes(Writer w) throws IOException {
		w.write(Integer.toString(numberOfPayments));
		w.write(currency.getCurrencyCode());
		writeDecimal(w, sumOfAmounts);
		w.write("\r\n"); //$NON-NLS-1$
	}

}

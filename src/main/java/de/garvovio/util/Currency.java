package de.garvovio.util;

import java.io.Serializable;
import java.util.Locale;

/**
 * An ISO 4217 currency. Mirrors {@link java.util.Currency} (which is final) and is backed by it.
 */
public class Currency implements Serializable {

	private static final long serialVersionUID = 1L;

	private final java.util.Currency currency;

	private Currency(java.util.Currency currency) {
		// Never null: getInstance is the only caller, and java.util.Currency.getInstance returns
		// an instance or throws.
		this.currency = currency;
	}

	/**
	 * @throws IllegalArgumentException for a code that is not a known ISO 4217 code
	 * @throws NullPointerException for null
	 */
	public static Currency getInstance(String currencyCode) {
		// A new wrapper on each call, so compare instances with equals, not ==.
		return new Currency(java.util.Currency.getInstance(currencyCode));
	}

	public String getCurrencyCode() {
		return currency.getCurrencyCode();
	}

	public int getDefaultFractionDigits() {
		return currency.getDefaultFractionDigits();
	}

	public String getDisplayName() {
		return currency.getDisplayName();
	}

	public String getDisplayName(Locale locale) {
		return currency.getDisplayName(locale);
	}

	public String getSymbol(Locale locale) {
		return currency.getSymbol(locale);
	}

	@Override
	public boolean equals(Object o) {
		// Equal exactly when both wrap the same ISO currency code.
		return o instanceof Currency && ((Currency) o).currency.equals(currency);
	}

	@Override
	public int hashCode() {
		return currency.hashCode();
	}

	@Override
	public String toString() {
		// The code, e.g. "EUR", not the symbol or display name.
		return getCurrencyCode();
	}
}

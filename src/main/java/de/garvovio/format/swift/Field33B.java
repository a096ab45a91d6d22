package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;

/**
 * Currency and instructed amount as ordered, before any conversion.
 */
public class Field33B extends CurrencyAmountField {
    private static final long serialVersionUID = 1L;

    /**
     * Written by writeTo as ":33B:" followed by currency code and amount.
     */
    public Field33B(Currency currency, BigDecimal amount) {
        super("33B", currency, amount);
    }
}

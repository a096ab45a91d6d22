package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;

/**
 * Currency and amount, e.g. the instructed amount of an MT101/MT103 transaction.
 */
public class Field32B extends CurrencyAmountField {
    private static final long serialVersionUID = 1L;

    /**
     * Written by writeTo as ":32B:" followed by currency code and amount.
     */
    public Field32B(Currency currency, BigDecimal amount) {
        super("32B", currency, amount);
    }
}

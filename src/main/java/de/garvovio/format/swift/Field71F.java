package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;

/**
 * Sender's charges: currency and amount; may repeat.
 */
public class Field71F extends CurrencyAmountField {
    private static final long serialVersionUID = 1L;

    /**
     * Written by writeTo as one ":71F:" currency and amount line.
     */
    public Field71F(Currency currency, BigDecimal amount) {
        super("71F", currency, amount);
    }
}

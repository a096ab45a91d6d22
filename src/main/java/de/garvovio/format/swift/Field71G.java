/*
 * Fixes the tag to 71G, so the inherited writeTo emits a line starting ":71G:", then the currency
 * code and the amount.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;

/**
 * Receiver's charges: currency and amount.
 */
public class Field71G extends CurrencyAmountField {
    private static final long serialVersionUID = 1L;

    public Field71G(Currency currency, BigDecimal amount) {
        super("71G", currency, amount);
    }
}

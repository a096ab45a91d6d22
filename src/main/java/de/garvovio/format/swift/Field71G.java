package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

/**
 * Receiver's charges: currency and amount.
 */
public class Field71G extends SwiftElement {
    private static final long serialVersionUID = 1L;


    private final Currency currency;

    private final BigDecimal amount;

    public Field71G(Currency currency, BigDecimal amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":71G:");
        w.write(currency.getCurrencyCode());
        writeDecimal(w, amount);
        w.write("\r\n");
    }
}

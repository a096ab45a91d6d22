package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

/**
 * Currency and amount, e.g. the instructed amount of an MT101/MT103 transaction.
 */
public class Field32B extends SwiftElement {
    private static final long serialVersionUID = 1L;


    private final Currency currency;

    private final BigDecimal amount;

    public Field32B(Currency currency, BigDecimal amount) {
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
        w.write(":32B:");
        w.write(currency.getCurrencyCode());
        writeDecimal(w, amount);
        w.write("\r\n");
    }
}

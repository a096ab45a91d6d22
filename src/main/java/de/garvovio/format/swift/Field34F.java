/*
 * Holds a signed amount with a currency for the :34F: tag. On output the sign becomes a letter
 * after the currency code, D for a negative amount and C otherwise, and writeDecimal writes the
 * amount after it.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

public class Field34F extends SwiftElement {

    private static final long serialVersionUID = 1L;

    private final BigDecimal amount;

    private final Currency currency;

    public Field34F(BigDecimal amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":34F:");
        w.write(currency.getCurrencyCode());
        // Zero has signum 0, so it gets C.
        w.write(amount.signum() < 0 ? 'D' : 'C');
        writeDecimal(w, amount);
        w.write("\r\n");
    }
}

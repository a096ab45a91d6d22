package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

/**
 * A field of currency code and amount, written as ":tag:" followed by both, e.g. :32B:, :33B:,
 * :71F: and :71G:.
 */
public abstract class CurrencyAmountField extends SwiftElement {
    private static final long serialVersionUID = 1L;

    private final String tag;

    private final Currency currency;

    private final BigDecimal amount;

    /**
     * No argument is checked here; a null currency only fails in writeTo.
     */
    protected CurrencyAmountField(String tag, Currency currency, BigDecimal amount) {
        this.tag = tag;
        this.currency = currency;
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Tag, currency code and amount follow each other with no separator, and the line ends in
     * "\r\n"; a null tag is written as ":null:".
     */
    public void writeTo(Writer w) throws IOException {
        w.write(":" + tag + ":");
        w.write(currency.getCurrencyCode());
        writeDecimal(w, amount);
        w.write("\r\n");
    }
}

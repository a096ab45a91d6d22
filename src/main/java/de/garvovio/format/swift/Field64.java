/*
 * Holds the available balance: a yymmdd date string, a signed balance and a currency.
 * writeAttributes turns these into text after the tag, and Field65 reuses it with its own tag.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Date;

public class Field64 extends SwiftElement {

    private static final long serialVersionUID = 1L;
    private final String valueDate;
    private final BigDecimal balance;
    private final Currency currency;

    public Field64(String valueDate, BigDecimal balance, Currency currency) {
        this.valueDate = valueDate;
        this.balance = balance;
        this.currency = currency;
    }

    public Field64(Date valueDate, BigDecimal balance, Currency currency) {
        // formatJJMMTT turns the Date into the yymmdd string that is stored.
        this(formatJJMMTT(valueDate), balance, currency);
    }

    public String getValutaDate() {
        return valueDate;
    }

    public Date getValuta() {
        // The date is parsed again on each call; unlike Field61, nothing is cached.
        return parseJJMMTT(valueDate);
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public Currency getCurrency() {
        return currency;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":64:");
        writeAttributes(w);
    }

    /**
     * Output order is the sign flag, date, currency code, then the amount. Field64Handler reads
     * the same layout back: flag at 4, date at 5 to 11, currency at 11 to 14.
     */
    protected void writeAttributes(Writer w) throws IOException {
        w.write(balance.signum() < 0 ? 'D' : 'C');
        w.write(valueDate);
        w.write(currency.getCurrencyCode());
        writeDecimal(w, balance);
        w.write("\r\n");
    }
}

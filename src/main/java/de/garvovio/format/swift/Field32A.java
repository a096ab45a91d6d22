/*
 * Holds a value date, a currency and an amount for the :32A: tag, and writes them as one line with
 * no separators between them. The date is kept as its six-character text. A Date form is parsed
 * from that text on first request and cached. setValueDate updates the text and the cached Date
 * together, so the two cannot drift apart.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Date;

public class Field32A extends SwiftElement {
    private static final long serialVersionUID = 1L;


    private String valueDate;

    private Date valueDateAsDate;

    private final Currency currency;

    private final BigDecimal amount;

    public Field32A(String valueDate, Currency currency, BigDecimal amount) {
        this.amount = amount;
        this.currency = currency;
        this.valueDate = valueDate;
    }

    public String getValueDate() {
        return valueDate;
    }

    public Date getValueDateAsDate() {
        // Starts null after the constructor, so the first call parses the text and later calls
        // reuse the result.
        if (valueDateAsDate == null) {
            valueDateAsDate = parseJJMMTT(valueDate);
        }
        return valueDateAsDate;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = formatJJMMTT(valueDate);
        this.valueDateAsDate = valueDate;
    }


    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":32A:");
        w.write(valueDate);
        w.write(currency.getCurrencyCode());
        writeDecimal(w, amount);
        w.write("\r\n");
    }
}

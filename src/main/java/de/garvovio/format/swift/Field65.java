/*
 * Forward available balance: same content and layout as Field64, but written with the ":65:" tag.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Date;

public class Field65 extends Field64 {

    private static final long serialVersionUID = 1L;

    public Field65(String valueDate, BigDecimal balance, Currency currency) {
        super(valueDate, balance, currency);
    }

    public Field65(Date valueDate, BigDecimal balance, Currency currency) {
        // The Date is formatted first, then passed to Field64's String constructor.
        super(formatJJMMTT(valueDate), balance, currency);
    }

    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":65:");
        writeAttributes(w);
    }
}

/*
 * Intermediate closing balance, written with the ":62M:" tag. Because it extends Field62F, it can
 * be used wherever a Field62F is expected.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Date;

public class Field62M extends Field62F {

    private static final long serialVersionUID = 1L;

    public Field62M(String bookingDate, BigDecimal balance, Currency currency) {
        super(bookingDate, balance, currency);
    }

    public Field62M(Date bookingDate, BigDecimal balance, Currency currency) {
        super(bookingDate, balance, currency);
    }

    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":62M:");
        writeAttributes(w);
    }

}

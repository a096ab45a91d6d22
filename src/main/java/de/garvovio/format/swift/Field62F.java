/*
 * Closing-balance field that reuses Field60F's constructors and attribute output. It replaces only
 * the tag, which Field61.getBooking reads for its date.
 */
package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Date;

public class Field62F extends Field60F {

    private static final long serialVersionUID = 1L;

    public Field62F(String bookingDate, BigDecimal balance, Currency currency) {
        super(bookingDate, balance, currency);
    }

    public Field62F(Date bookingDate, BigDecimal balance, Currency currency) {
        super(bookingDate, balance, currency);
    }

    /**
     * Field60F.writeAttributes writes everything that follows the tag.
     */
    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":62F:");
        writeAttributes(w);
    }

}

/*
 * Holds a rate for the :36: tag and writes it as one line: the tag, the rate through writeDecimal,
 * then CRLF.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

public class Field36 extends SwiftElement {
    private static final long serialVersionUID = 1L;


    private BigDecimal rate;

    public Field36(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":36:");
        writeDecimal(w, rate);
        w.write("\r\n");
    }
}

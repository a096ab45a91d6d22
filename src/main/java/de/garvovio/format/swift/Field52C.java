/*
 * Holds a bank code for the :52C: tag and writes it unchanged right after the tag as one line, so
 * a code parsed with its slash is written back with it.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field52C extends AccountServicingInstitution {
    private static final long serialVersionUID = 1L;

    String bankcode;

    public Field52C(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":52C:");
        w.write(bankcode);
        w.write("\r\n");
    }
}

/*
 * Holds a BIC and an optional account for the :50A: tag. writeTo emits the account as its own
 * line, prefixed with a slash, only when one is set, and then writes the BIC line.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field50A extends OrderingCustomer {
    private static final long serialVersionUID = 1L;


    String bic;

    public Field50A(String bic) {
        super(null);
        this.bic = bic;
    }

    public String getBic() {
        return bic;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":50A:");
        if (account != null) {
            w.write('/');
            w.write(account);
            w.write("\r\n");
        }
        w.write(bic);
        w.write("\r\n");
    }
}

/*
 * Holds an account and a BIC for the :50G: tag. writeTo adds the slash before the account itself,
 * because the handler stores the account without one.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field50G extends OrderingCustomer  {
    private static final long serialVersionUID = 1L;


    String bic;

    public Field50G(String account, String bic) {
        super(account);
        this.bic = bic;
    }

    public String getBIC() {
        return bic;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":50G:/");
        w.write(account);
        w.write("\r\n");
        w.write(bic);
        w.write("\r\n");
    }
}

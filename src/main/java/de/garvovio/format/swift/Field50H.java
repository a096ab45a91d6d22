/*
 * Holds an account and free-form address lines for the :50H: tag. writeTo puts the slash before
 * the stored account itself, then writes each address entry on its own line.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field50H extends OrderingCustomer {
    private static final long serialVersionUID = 1L;


    String[] address;

    public Field50H(String account, String[] address) {
        super(account);
        this.address = address;
    }

    public String[] getAddress() {
        return address;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":50H:/");
        w.write(account);
        w.write("\r\n");
        for (int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }
}

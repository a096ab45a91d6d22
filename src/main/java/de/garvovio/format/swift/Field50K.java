/*
 * Holds address lines for the :50K: tag, with an account that is unset at construction and can be
 * added afterwards. writeTo writes a slash-prefixed account line first when one is set, then each
 * address entry.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field50K extends OrderingCustomer {
    private static final long serialVersionUID = 1L;


    String[] address;

    public Field50K(String[] address) {
        super(null);
        this.address = address;
    }

    public String[] getAddress() {
        return address;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":50K:");
        if (account != null) {
            w.write('/');
            w.write(account);
            w.write("\r\n");
        }
        for (int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }
}

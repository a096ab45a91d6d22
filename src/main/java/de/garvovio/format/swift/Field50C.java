/*
 * Keeps a BIC as the inherited party value for the :50C: tag and writes it back as a single tagged
 * line.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field50C extends InstructingParty {

    private static final long serialVersionUID = 1L;

    public Field50C(String bic) {
        super(bic);
    }

    public String getBIC() {
        return party;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":50C:");
        w.write(party);
        w.write("\r\n");
    }

}

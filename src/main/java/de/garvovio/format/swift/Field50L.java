/*
 * Stores an identifier as the inherited party value for the :50L: tag and writes it back as one
 * tagged line.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field50L extends InstructingParty {
    private static final long serialVersionUID = 1L;

    public Field50L(String identifier) {
        super(identifier);
    }

    public String getIdentifier() {
        return party;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":50L:");
        w.write(party);
        w.write("\r\n");
    }
}

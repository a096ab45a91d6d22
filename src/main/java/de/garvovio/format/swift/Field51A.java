/*
 * Holds a BIC and an optional party identifier for the :51A: tag. When the identifier is set,
 * writeTo has it write itself on its own line first, then writes the BIC line.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field51A extends AccountServicingInstitution {
    private static final long serialVersionUID = 1L;


    String bic;

    /**
     * Stays null unless it is set after construction.
     */
    PartyIdentifier partyIdentifier;

    public Field51A(String bic) {
        this.bic = bic;
    }

    public String getBIC() {
        return bic;
    }

    public PartyIdentifier getPartyIdentifier() {
        return partyIdentifier;
    }

    public void setPartyIdentifier(PartyIdentifier partyIdentifier) {
        this.partyIdentifier = partyIdentifier;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":51A:");
        if (partyIdentifier != null) {
            partyIdentifier.writeTo(w);
            w.write("\r\n");
        }
        w.write(bic);
        w.write("\r\n");
    }
}

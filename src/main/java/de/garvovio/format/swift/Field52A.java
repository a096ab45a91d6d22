/*
 * Holds a BIC and an optional party identifier for the :52A: tag. When the identifier is set, it
 * is written on its own line before the BIC.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field52A extends AccountServicingInstitution {
    private static final long serialVersionUID = 1L;


    String bic;

    PartyIdentifier partyIdentifier;

    public Field52A(String bic) {
        // Calling trim makes a null BIC throw NullPointerException, and it removes surrounding
        // blanks.
        this.bic = bic.trim();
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
        w.write(":52A:");
        if (partyIdentifier != null) {
            partyIdentifier.writeTo(w);
            w.write("\r\n");
        }
        w.write(bic);
        w.write("\r\n");
    }
}

package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * The Intermediary is an institution through which the reimbursement, in full
 * or in part, is to be effected.<br>
 * <br>
 * Swift Tag: "56A", Swift Name: "Intermediary"
 *
 */
public class Field56A extends Intermediary {
    private static final long serialVersionUID = 1L;

    String bic;

    /**
     * This field is declared here, so getPartyIdentifier and setPartyIdentifier below use this
     * field, not one in Intermediary.
     */
    PartyIdentifier partyIdentifier;

    public Field56A(String bic) {
        this.bic = bic;
    }

    /**
     * Get BIC.
     *
     * @return String
     *
     *
     */
    public String getBIC() {
        return bic;
    }

    /**
     *
     * @see PartyIdentifier
     *
     * Get {@link #partyIdentifier}.
     *
     * @return {@link #partyIdentifier}
     *
     *
     */
    public PartyIdentifier getPartyIdentifier() {
        return partyIdentifier;
    }

    /**
     *
     * @see PartyIdentifier
     *
     * Set {@link #partyIdentifier}.
     *
     * @param partyIdentifier PartyIdentifier
     *
     *
     */
    public void setPartyIdentifier(PartyIdentifier partyIdentifier) {
        this.partyIdentifier = partyIdentifier;
    }

    /**
     *
     * Write representation of object to "w".
     *
     * @param w Writer
     *
     *
     * @throws IOException
     */
    @Override
    public void writeTo(Writer w) throws IOException {
        // The tag and the first value share one line.
        w.write(":56A:");

        // The identifier is written first on its own line when set.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // A null bic throws here, because the Writer cannot write a null String.
        w.write(bic);
        w.write("\r\n");
    }
}

package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * The Account With Institution may instruct the financial institution to which
 * the order has been issued that settlement should or must be effected either
 * by it or by another financial institution.<br>
 * <br>
 * Swift Tag: "57A", Swift Name: "Account With Institution"
 *
 */
public class Field57A extends AccountWithInstitution {
    private static final long serialVersionUID = 1L;

    String bic;

    /**
     * This field is declared here, so the accessors below use this field, not one in
     * AccountWithInstitution.
     */
    PartyIdentifier partyIdentifier;

    /**
     * The BIC is stored as given.
     */
    public Field57A(String bic) {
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
        // The tag has no line break, so the next value continues on the same line.
        w.write(":57A:");

        // The identifier is written on its own line before the BIC when it is set.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // A null bic throws here, because the Writer cannot write a null String.
        w.write(bic);
        w.write("\r\n");
    }
}

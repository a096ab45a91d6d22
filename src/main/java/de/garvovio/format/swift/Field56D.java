package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * The Intermediary is an institution through which the reimbursement, in full
 * or in part, is to be effected.<br>
 * <br>
 * Swift Tag: "56D", Swift Name: "Intermediary"
 *
 */
public class Field56D extends Intermediary {
    private static final long serialVersionUID = 1L;

    String[] address;

    /**
     * This field is declared here, so the accessors below use this field, not one in Intermediary.
     */
    PartyIdentifier partyIdentifier;

    /**
     *
     * Constructor.
     *
     * @param address
     *
     *
     */
    public Field56D(String[] address) {
        // Stored as passed, without a copy.
        this.address = address;
    }

    /**
     *
     * Get address.
     *
     * @return String[]
     *
     *
     */
    public String[] getAddress() {
        return address;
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
        w.write(":56D:");

        // The identifier line comes first when set.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // Each address line ends with CRLF, and a null array throws.
        for (int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }

}

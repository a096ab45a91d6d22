package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * Account servicing institution given by name and address lines, optionally
 * preceded by a party identifier.<br>
 * <br>
 * Swift Tag: "52D", Swift Name: "Account Servicing Institution"
 *
 */
public class Field52D extends AccountServicingInstitution {
    private static final long serialVersionUID = 1L;

    /**
     * Set only through the constructor, and the array is stored as passed.
     */
    String[] address;

    PartyIdentifier partyIdentifier;

    /**
     *
     * Constructor.
     *
     * @param address
     *
     *
     */
    public Field52D(String[] address) {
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
        // Output opens with the tag ":52D:" and no line break, so the first written value shares
        // the tag's line, matching what the handler reads with substring(5).
        w.write(":52D:");

        // The party identifier, when set, takes its own line before the address; without it the
        // first address line follows the tag directly.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // Every address line ends with CRLF, including the last one. A null address array throws
        // here.
        for (int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }

}

package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This is the party between the Interbank Settlement Agent (72,56) and the
 * Receivers Correspondent (Field 54), through which reimbursement will be
 * effected.<br>
 * <br>
 * Swift Tag: "53D", Swift Name: "Senders Correspondent"
 *
 */
public class Field53D extends SendersCorrespondent {
    private static final long serialVersionUID = 1L;

    String[] address;

    /**
     *
     * Constructor.
     *
     * @param address
     *
     *
     */
    public Field53D(String[] address) {
        // The array is stored as passed, and getAddress returns that same array.
        this.address = address;
    }

    /**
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
     * Write representation of object to "w".
     *
     * @param w Writer
     *
     *
     * @throws IOException
     */
    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":53D:");

        // The inherited identifier comes first on its own line when it is present.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // Each address line is written with CRLF, and the lines are not checked against length or
        // count limits.
        for (int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }

}

package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * Receivers correspondent between the Interbank Settlement Agent (fields 72,56)
 * and the Account With Institution (57 ) or Beneficiary (59, 59a) if field 57
 * does not exist, via which the substitute transfer can be made.<br>
 * <br>
 * Swift Tag: "54D", Swift Name: "Receivers Correspondent"
 *
 */
public class Field54D extends ReceiversCorrespondent {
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
    public Field54D(String[] address) {
        // The array is kept by reference, not copied.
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
        w.write(":54D:");

        // The inherited identifier is written first when it is set.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // Each address line is terminated with CRLF, and a null array throws.
        for (int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }

}

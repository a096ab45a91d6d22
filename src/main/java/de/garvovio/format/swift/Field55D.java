package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This field identifies the financial institution of the Senders Correspondent
 * (53) at which the Interbank Settlement Agent (field 72,56) will be
 * reimbursed.<br>
 * <br>
 * Swift Tag: "55D", Swift Name: "Reimbursement Institution"
 *
 */
public class Field55D extends ReimbursementInstitution {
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
    public Field55D(String[] address) {
        // Stored by reference, and the getter exposes the same array.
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
        w.write(":55D:");

        // The inherited identifier comes before the address lines.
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

package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This field identifies the financial institution of the Senders Correspondent
 * (53) at which the Interbank Settlement Agent (field 72,56) will be
 * reimbursed.<br>
 * <br>
 * Swift Tag: "55A", Swift Name: "Reimbursement Institution"
 *
 */
public class Field55A extends ReimbursementInstitution {
    private static final long serialVersionUID = 1L;

    String bic;

    public Field55A(String bic) {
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
        w.write(":55A:");

        // The inherited identifier goes on its own line before the BIC.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // A null bic throws here, because the Writer cannot write a null String.
        w.write(bic);
        w.write("\r\n");
    }
}

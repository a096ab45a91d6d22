package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This is the financial institution between the Interbank Settlement Agent
 * (72,56) and the Receivers Correspondent (54), through which the reimbursement
 * will be effected.<br>
 * <br>
 * Swift Tag: "53A", Swift Name: "Senders Correspondent"
 *
 */
public class Field53A extends SendersCorrespondent {
    private static final long serialVersionUID = 1L;

    String bic;

    public Field53A(String bic) {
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
        // The party identifier and the BIC each go on their own CRLF-terminated line after the
        // tag.
        w.write(":53A:");

        // partyIdentifier is inherited and is not declared in this class.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // A null bic throws here, because the Writer cannot write a null String.
        w.write(bic);
        w.write("\r\n");
    }
}

package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This is the party, through which the Interbank Settlement Agent (72,56) will
 * effect reimbursement through the Senders Correspondent (53).<br>
 * <br>
 * Swift Tag: "54A", Swift Name: "Receivers Correspondent"
 *
 */
public class Field54A extends ReceiversCorrespondent {
    private static final long serialVersionUID = 1L;

    String bic;

    public Field54A(String bic) {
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
        w.write(":54A:");

        // The inherited identifier precedes the BIC on its own line.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // A null bic throws here, because the Writer cannot write a null String.
        w.write(bic);
        w.write("\r\n");
    }
}

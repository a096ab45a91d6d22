package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This is the party, between the Interbank Settlement Agent (72,56) and the
 * Senders Correspondent (53), where reimbursement will be received.<br>
 * <br>
 * Swift Tag: "55B", Swift Name: "Reimbursement Institution"
 *
 */
public class Field55B extends ReimbursementInstitution {
    private static final long serialVersionUID = 1L;

    String location;

    /**
     *
     * Set location.
     *
     * @param location String
     *
     *
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     *
     * Get location.
     *
     * @return String
     *
     *
     */
    public String getLocation() {
        return location;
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
        // There is no line break after the tag.
        w.write(":55B:");

        // The identifier line comes first when present.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // Optional, so a field with only an identifier writes no location line.
        if (location != null) {
            w.write(location);
            w.write("\r\n");
        }
    }
}

package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This is the party between the Interbank Settlement Agent (72,56) and the
 * Receivers Correspondent (Field 54), through which reimbursement will be
 * effected.<br>
 * <br>
 * Swift Tag: "53B", Swift Name: "Senders Correspondent"
 *
 */
public class Field53B extends SendersCorrespondent {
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
        // The tag is followed directly by the identifier or by the location, whichever comes
        // first.
        w.write(":53B:");

        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // The location is optional and is written only when set, so a field with only an
        // identifier writes just the tag line.
        if (location != null) {
            w.write(location);
            w.write("\r\n");
        }
    }
}

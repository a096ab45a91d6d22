package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * Receivers Correspondent between the Interbank Settlement Agent (fields 72,56)
 * and the Account With Institution (57 ) or beneficiary (59, 59a) if field 57
 * does not exist, through which the substitute transfer can be made.<br>
 * <br>
 * Swift Tag: "54B", Swift Name: "Receivers Correspondent"
 *
 */
public class Field54B extends ReceiversCorrespondent {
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
        // The tag has no trailing line break, so the next value continues this line.
        w.write(":54B:");

        // The identifier line comes before the location.
        if (this.partyIdentifier != null) {
            this.partyIdentifier.writeTo(w);
            w.write("\r\n");
        }

        // A null location leaves out its line completely, and no empty line is written for it.
        if (location != null) {
            w.write(location);
            w.write("\r\n");
        }
    }
}

/*
 * Holds a date string for the :30: tag and writes it back as one line: the tag, the stored text
 * unchanged, then CRLF.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field30 extends SwiftElement {
    private static final long serialVersionUID = 1L;


    String date;

    public Field30(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void writeTo(Writer w) throws IOException {
        w.write(":30:");
        w.write(date);
        w.write("\r\n");
    }
}

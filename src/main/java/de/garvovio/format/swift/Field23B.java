/*
 * Field 23B code held as raw text and written after :23B: with a CRLF ending. Null or empty input
 * to the public constructor is stored as an empty string, so writeTo never writes the word null.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field23B extends SwiftElement {

    private static final long serialVersionUID = 1L;
    String value;

    Field23B() {
	super();
    }

    public Field23B(String value) {
	if (value == null || value.length() == 0) {
	    this.value = "";
	} else {
	    this.value = value;
	}
    }

    public String getValue() {
	return value;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":23B:");
	w.write(value);
	w.write("\r\n");
    }
}

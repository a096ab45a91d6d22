/*
 * Field 13C time indication, stored as raw text and written back unchanged after the :13C: tag and
 * a CRLF ending. Null or empty input to the public constructor is stored as an empty string.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field13C extends SwiftElement {

    private static final long serialVersionUID = 1L;
    String timeIndicator;

    Field13C() {
	super();
    }

    public Field13C(String timeIndicator) {
	if (timeIndicator == null || timeIndicator.length() == 0) {
	    this.timeIndicator = "";
	} else {
	    this.timeIndicator = timeIndicator;
	}
    }

    public String getReference() {
	return timeIndicator;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":13C:");
	w.write(timeIndicator);
	w.write("\r\n");
    }
}

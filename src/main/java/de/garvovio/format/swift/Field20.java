/*
 * Field 20 reference text written after :20:, and the base of Field21, Field21F and Field21R,
 * which keep the reference and its checks and change only the tag written.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field20 extends SwiftElement {

    private static final long serialVersionUID = 1L;
    String reference;

    /**
     * Leaves reference null; Field20Handler assigns it directly, so the checks below are not
     * applied.
     */
    Field20() {
	super();
    }

    public Field20(String reference) {
	// Null or empty becomes an empty string, so writeTo never writes the word null.
	if (reference == null || reference.length() == 0) {
	    this.reference = "";
	} else if (reference.charAt(0) == '/') {
	    throw new IllegalArgumentException("Reference must not start with '/'");
	} else if (reference.indexOf("//") >= 0) {
	    throw new IllegalArgumentException("Reference must not contain '//'");
	} else {
	    this.reference = reference;
	}
    }

    public String getReference() {
	return reference;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":20:");
	w.write(reference);
	w.write("\r\n");
    }
}

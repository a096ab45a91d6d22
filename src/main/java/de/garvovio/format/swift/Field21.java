/*
 * Field 21 reference with the checks and storage of Field20; only writeTo differs, using the :21:
 * tag.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field21 extends Field20 {

    private static final long serialVersionUID = 1L;

    Field21() {
	super();
    }

    public Field21(String reference) {
	super(reference);
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":21:");
	w.write(reference);
	w.write("\r\n");
    }
}

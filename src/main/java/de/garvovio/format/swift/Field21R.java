/*
 * Field 21R reference with Field20's checks; the package-private constructor leaves it null, and
 * writeTo uses the :21R: tag.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field21R extends Field20 {

    private static final long serialVersionUID = 1L;

    Field21R() {
	super();
    }

    public Field21R(String reference) {
	super(reference);
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":21R:");
	w.write(reference);
	w.write("\r\n");
    }
}

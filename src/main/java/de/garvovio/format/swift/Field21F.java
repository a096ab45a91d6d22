/*
 * Field 21F reference with Field20's checks and storage, written under the :21F: tag instead.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field21F extends Field20 {

    private static final long serialVersionUID = 1L;

    public Field21F(String reference) {
	super(reference);
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":21F:");
	w.write(reference);
	w.write("\r\n");
    }
}

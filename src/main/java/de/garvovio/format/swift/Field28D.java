/*
 * Field 28D message index and total, both at least 1, always written as index/total after :28D:.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field28D extends SwiftElement {

    private static final long serialVersionUID = 1L;
    private final int index;
    private final int total;

    public Field28D(int index, int total) {
	// Zero or negative values throw IllegalArgumentException, so 1/1 is the smallest accepted
	// pair.
	if (index < 1 || total < 1) {
	    throw new IllegalArgumentException("Index and total number of messages  must not be positive");
	}
	this.index = index;
	this.total = total;
    }

    public int getIndex() {
	return index;
    }

    public int getTotal() {
	return total;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":28D:");
	w.write(Integer.toString(index));
	w.write('/');
	w.write(Integer.toString(total));
	w.write("\r\n");
    }

}

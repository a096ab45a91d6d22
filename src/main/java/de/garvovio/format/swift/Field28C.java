/*
 * Field 28C number with an optional sheet, both non-negative. A sheet of zero means no sheet:
 * toString and writeTo then emit only the number, and getInstance produces zero when its input has
 * no slash.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field28C extends SwiftElement {

    private static final long serialVersionUID = 1L;
    private final int number;
    private final int sheet;

    public Field28C(final int number, final int sheet) {
	if (number < 0 || sheet < 0) {
	    throw new IllegalArgumentException("Number and page must not be negative");
	}
	this.number = number;
	this.sheet = sheet;
    }

    public int getNumber() {
	return number;
    }

    public int getSheet() {
	return sheet;
    }

    @Override
    public String toString() {
	if (sheet > 0) {
	    return String.valueOf(number) + "/" + String.valueOf(sheet);
	} else {
	    return String.valueOf(number);
	}
    }

    @Override
    public void writeTo(final Writer w) throws IOException {
	w.write(":28C:");
	w.write(Integer.toString(number));
	if (sheet > 0) {
	    w.write('/');
	    w.write(Integer.toString(sheet));
	}
	w.write("\r\n");
    }

    /**
     * Getting a new instance
     * 
     * @param in a string that is in a NN/SS format
     */
    public static Field28C getInstance(String in) {
	int number = 0;
	int page = 0;

	// For 5/2 the slash at index 1 gives number 5 and page 2; for 7 the whole text is the number
	// and page stays 0. A leading slash or non-digits end in NumberFormatException from
	// Integer.valueOf, negatives in IllegalArgumentException.
	int pos = in.indexOf('/');
	if (pos > 0) {
	    number = Integer.valueOf(in.substring(0, pos));
	    page = Integer.valueOf(in.substring(pos + 1));
	} else {
	    number = Integer.valueOf(in);
	}

	return new Field28C(number, page);
    }
}

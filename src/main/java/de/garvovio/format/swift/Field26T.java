/*
 * Field 26T code, held as given and written after :26T: followed by CRLF; no null or length check
 * is made here.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field26T extends SwiftElement {

    private static final long serialVersionUID = 1L;
    private String code;

    public Field26T(String code) {
	this.code = code;
    }

    public String getCode() {
	return code;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":26T:");
	w.write(code);
	w.write("\r\n");
    }
}

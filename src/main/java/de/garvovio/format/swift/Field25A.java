/*
 * Field 25A account, stored without the leading slash that writeTo adds back after :25A:.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field25A extends SwiftElement {

    private static final long serialVersionUID = 1L;

    private String account;

    public Field25A(String account) {
	this.account = account;
    }

    public String getAccount() {
	return account;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":25A:/");
	w.write(account);
	w.write("\r\n");
    }
}

/*
 * Field 25 account identification kept as one trimmed string, either a single value or
 * bankcode/account, with accessors that split it at the first slash.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field25 extends SwiftElement {

    private static final long serialVersionUID = 1L;
    String value;

    public Field25(String iban) {
	if (iban != null) {
	    iban = iban.trim();
	}
	this.value = iban;
    }

    public Field25(String bankcode, String account) {
	if (bankcode != null) {
	    bankcode = bankcode.trim();
	}
	if (account != null) {
	    account = account.trim();
	}
	this.value = bankcode + "/" + account;
    }

    public String getPlainValue() {
	return value;
    }

    /**
     * Only a slash after the first character counts; for 12345678/0012345 this returns 12345678,
     * and with no slash or a leading slash it returns null.
     */
    public String getBankcode() {
	int i = value.indexOf('/');
	return i > 0 ? value.substring(0, i) : null;
    }

    /**
     * Strips a trailing three-letter suffix: 12345678/0012345EUR gives 0012345, while
     * 12345678/0012345, or a suffix containing a non-letter, is returned whole.
     */
    public String getAccount() {
	int i = value.indexOf('/');
	if (i < 1) {
	    return value;
	}
	String toReturn = value.substring(i + 1);
	if (toReturn.length() < 4) {
	    return toReturn;
	}
	for (i = 1; i < 4; i++) {
	    if (!Character.isLetter(toReturn.charAt(toReturn.length() - i))) {
		return toReturn;
	    }
	}
	return toReturn.substring(0, toReturn.length() - 3);
    }

    /**
     * Tests only the first character, so the value must not be empty.
     */
    public boolean isBIC() {
	return Character.isLetter(value.charAt(0));
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":25:");
	w.write(value);
	w.write("\r\n");
    }

    @Override
    public int hashCode() {
	return value.hashCode();
    }

    /**
     * Equality and hashCode both use the stored string alone.
     */
    @Override
    public boolean equals(Object obj) {
	if (!(obj instanceof Field25))
	    return false;
	return value.equals(((Field25) obj).value);
    }

}

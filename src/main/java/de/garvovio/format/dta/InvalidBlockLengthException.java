/*
 * Reports a block length from a record prefix that cannot be used; the message is fixed German
 * text with the value appended.
 */
package de.garvovio.format.dta;

import java.util.Locale;

public class InvalidBlockLengthException extends InvalidFileException {

	private static final long serialVersionUID = 1L;
	private final int l;

	public InvalidBlockLengthException(int l) {
		this.l=l;
	}
	
	public String getMessage(Locale locale) {
		return "Ungültige Blocklänge: "+l;
	}

}

/*
 * Reports input that ended inside a record; the message is fixed German text for any locale.
 */
package de.garvovio.format.dta;

import java.util.Locale;

public class EndOfFileException extends InvalidFileException {

	private static final long serialVersionUID = 1L;
	
	@Override
	public String getMessage(Locale locale) {
		return "Unerwartetes Dateiende";
	}
	
}

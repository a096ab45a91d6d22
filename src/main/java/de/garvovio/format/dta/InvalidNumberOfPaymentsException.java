/*
 * Reports a payment count that does not fit, either as counted versus expected numbers or as raw
 * text. getMessage picks the _TEXT key whenever string is set.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidNumberOfPaymentsException extends InvalidFileException {

	String string=null;
	long shouldBe;
	long was;

	private static final long serialVersionUID = 1549691673274661248L;

	public InvalidNumberOfPaymentsException(long was,long shouldBe) {
		this.was=was;
		this.shouldBe=shouldBe;
	}

	public InvalidNumberOfPaymentsException(String text) {
		this.string=text;
	}

	@Override
	public String getMessage(Locale locale) {
		if (string==null) {
			// The static MessageFormat.format renders the long values with the default format
			// locale's digit grouping, not with the locale passed in.
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_NUMBER_OF_PAYMENTS"),was,shouldBe);
		}
		else {
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_NUMBER_OF_PAYMENTS_TEXT"),string);
		}
	}
}

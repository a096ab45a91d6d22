/*
 * Reports an unusable amount by formatting the stored text into the INVALID_AMOUNT message of the
 * ErrorMessages bundle for the given locale.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidAmountException extends InvalidFileException {

	String string=null;
	private static final long serialVersionUID = 483738061151819294L;

	/**
	 * Bytes become text through the default charset.
	 */
	public InvalidAmountException(byte[] value) {
		string=new String(value);
	}

	public InvalidAmountException(String value) {
		string=value;
	}

	@Override
	public String getMessage(Locale locale) {
		return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_AMOUNT"),string);
	}
}

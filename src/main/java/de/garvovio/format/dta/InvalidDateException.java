/*
 * Reports an unusable date by formatting the stored text into the INVALID_DATE message of the
 * ErrorMessages bundle for the requested locale.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidDateException extends InvalidFileException {
	
	String string;
	private static final long serialVersionUID = -1L;

	/**
	 * Bytes become text through the default charset.
	 */
	public InvalidDateException(byte[] value) {
		this.string=new String(value);
	}

	public InvalidDateException(String s) {
		this.string=s;
	}

	@Override
	public String getMessage(Locale locale) {
		return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_DATE"),string);
	}

}

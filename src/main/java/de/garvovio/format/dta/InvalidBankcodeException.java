/*
 * Reports an unusable bank code by formatting the stored text into the INVALID_BANKCODE message of
 * the ErrorMessages bundle for the given locale.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidBankcodeException extends InvalidFileException {

	String string=null;
	private static final long serialVersionUID = 6675167791043868416L;

	/**
	 * Bytes become text through the default charset.
	 */
	public InvalidBankcodeException(byte[] value) {
		string=new String(value);
	}

	public InvalidBankcodeException(String value) {
		string=value;
	}
	
	@Override
	public String getMessage(Locale locale) {
		return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_BANKCODE"),string);
	}
}

/*
 * Reports an unusable account number by formatting the stored text into the INVALID_ACCOUNT_NUMBER
 * message from the ErrorMessages bundle for the requested locale.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidAccountNumberException extends InvalidFileException {

	String string=null;
	private static final long serialVersionUID = 3016494808764884168L;

	
	/**
	 * Bytes become text through the default charset.
	 */
	public InvalidAccountNumberException(byte[] value) {
		string=new String(value);
	}

	public InvalidAccountNumberException(String s) {
		string=s;
	}

	@Override
	public String getMessage(Locale locale) {
		return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_ACCOUNT_NUMBER"),string);
	}
}

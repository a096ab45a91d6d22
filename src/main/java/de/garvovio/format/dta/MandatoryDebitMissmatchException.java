package de.garvovio.format.dta;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Thrown if an item's debit/credit kind does not match the kind
 * expected for the file.
 */
public class MandatoryDebitMissmatchException extends InvalidFileException{
	private static final long serialVersionUID = 1;
	private final String key;
	
	public MandatoryDebitMissmatchException(boolean is_debit_expected){
		// The key names the kind that was found, the opposite of the one expected.
		key = is_debit_expected ? "CREDIT_IN_DEBIT_FILE" : "DEBIT_IN_CREDIT_FILE"; 
	}
	
	public String getMessage(Locale locale) {
		// Looks the message up per call, so the same exception can be shown in several locales.
		return ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages", locale).getString(key);
	}
	
};

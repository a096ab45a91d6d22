/*
 * Reports an account-number sum that does not fit, either as computed versus expected values or as
 * raw text, using different ErrorMessages keys.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidSumAccountException extends InvalidFileException {

	String string=null;
	long shouldBe;
	long was;

	private static final long serialVersionUID = -4471217144082124507L;

	public InvalidSumAccountException(long was,long shouldBe) {
		this.was=was;
		this.shouldBe=shouldBe;
	}

	public InvalidSumAccountException(String value) {
		this.string=value;
	}

	@Override
	public String getMessage(Locale locale) {
		// string is null only after the two-number constructor, which selects the comparison
		// message.
		if (string==null) {
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_SUM_ACCOUNT"),was,shouldBe);
		}
		else {
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_SUM_ACCOUNT_TEXT"),string);
		}
	}
}

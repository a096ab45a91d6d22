/*
 * Reports an amount sum that does not fit, either as computed versus expected totals or as raw
 * text, using different ErrorMessages keys.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidSumAmountException extends InvalidFileException {

	String string=null;
	long shouldBe;
	long was;

	private static final long serialVersionUID = 8925748950190959392L;

	public InvalidSumAmountException(long was,long shouldBe) {
		this.was=was;
		this.shouldBe=shouldBe;
	}

	public InvalidSumAmountException(String amount) {
		this.string=amount;
	}
	
	@Override
	public String getMessage(Locale locale) {
		if (string==null) {
			// was is passed as argument 0 and shouldBe as argument 1 of the message pattern.
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_SUM_AMOUNT"),was,shouldBe);
		}
		else {
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_SUM_AMOUNT_TEXT"),string);
		}
	}
}

/*
 * Reports a bank-code sum that does not fit, either as computed versus expected values or as raw
 * text, using different ErrorMessages keys.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidSumBankcodeException extends InvalidFileException {

	String string=null;
	long shouldBe;
	long was;

	private static final long serialVersionUID = 1363575833230590772L;

	public InvalidSumBankcodeException(long was,long shouldBe) {
		this.was=was;
		this.shouldBe=shouldBe;
	}

	public InvalidSumBankcodeException(String value) {
		this.string=value;
	}

	@Override
	public String getMessage(Locale locale) {
		if (string==null) {
			// Used when the two-number constructor left string null; was is passed as argument 0
			// and shouldBe as argument 1.
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_SUM_BANKCODE"),was,shouldBe);
		}
		else {
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_SUM_BANKCODE_TEXT"),string);
		}
	}
}

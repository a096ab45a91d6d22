/*
 * Reports a wrong record header in one of two forms: a single found character against the allowed
 * set, or a whole header text. getMessage picks the message key by whether value is null. In both
 * forms, control characters are written out in hex.
 */
package de.garvovio.format.dta;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class InvalidHeaderException extends InvalidFileException {
	
	String shouldBe;
	String value=null;
	char was;
	private static final long serialVersionUID = -936358198674183928L;

	public InvalidHeaderException(char was,String shouldBe) {
		this.was=was;
		this.shouldBe=shouldBe;
	}

	public InvalidHeaderException(String header) {
		this.value=header;
	}

	@Override
	public String getMessage(Locale locale) {
		if (value==null) {
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_HEADER"),escape(Character.toString(was)),shouldBe);
		}		
		else {
			return MessageFormat.format(ResourceBundle.getBundle("de.garvovio.format.dta.ErrorMessages",locale).getString("INVALID_HEADER_TEXT"),escape(value));
		}
	}
	
	private static String escape(String s) {
		StringBuilder sb=new StringBuilder();
		for ( int i=0 ; i<s.length() ; i++ ) {
			char c=s.charAt(i);
			// Masking with 0x7f also catches 0x80 to 0x9f. A newline (0x0a), for example, is shown
			// as "0xa ".
			if ((c&0x7f)<0x20)
				sb.append("0x").append(Integer.toHexString(c)).append(" ");
			else
				sb.append(c);
		}
		return sb.toString();
	}
}

/*
 * A text value that is checked against a phone-number pattern when its element closes.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/** Phone number of the form "+" country code "-" number.
 *
 */
public class PhoneNumber extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PhoneNumber(final String value) {
		super( value );
	}

	public PhoneNumber() {
	}

	/**
	 * For example, "+49-30-1234567" fits: "+", then "49", then "-", then "30-1234567" made of
	 * digits, parentheses, plus signs and hyphens. "+1234-5" fails because at most three digits
	 * may come before the first hyphen.
	 */
	private final static Pattern PATTERN = Pattern.compile( "\\+[0-9]{1,3}-[0-9()+\\-]{1,30}" );

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement( parser );
		( (SimpleStringElement.Parser) parser ).checkPattern( PATTERN );
	}

}

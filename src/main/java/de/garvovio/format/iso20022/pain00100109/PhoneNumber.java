/*
 * Holds a phone number as text and, after the base parsing, checks it against a pattern: a plus
 * sign, one to three digits, a hyphen, then 1 to 30 digits, parentheses, plus signs or hyphens;
 * "+49-6221-123456" fits.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PhoneNumber(String value) {
		super(value);
	}

	public PhoneNumber() {
	}

	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}

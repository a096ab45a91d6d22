/*
 * Holds a phone number text. After the superclass has read it, the text is checked against a
 * pattern: a plus sign, one to three digits, a hyphen, then one to thirty digits, parentheses,
 * plus signs or hyphens.
 */
package de.garvovio.format.iso20022.pain00100103;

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
		super();
	}

	/**
	 * For example, +49-30(123)45 fits. 0049-30 lacks the leading plus, and +4930 lacks the hyphen
	 * after the country digits.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}

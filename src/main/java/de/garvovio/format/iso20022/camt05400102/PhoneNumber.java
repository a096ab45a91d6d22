/*
 * Holds a phone number as a string element and, when parsing of the element ends, checks the text
 * against a fixed pattern.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Defines the phone number, in international representation 
 */
public class PhoneNumber extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public PhoneNumber(String value) { super(value); }

	public PhoneNumber() { }

	/**
	 * A plus sign and 1 to 3 digits, then a hyphen, then 1 to 30 characters drawn from digits,
	 * parentheses, plus and hyphen. For example, +49-30-1234567 fits.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}

/*
 * Text element for a phone number whose parsed value is checked against a fixed pattern once the
 * element ends.
 */
package de.garvovio.format.iso20022.camt05400108;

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
	 * A plus sign, 1 to 3 digits and a hyphen, then 1 to 30 digits, parentheses, plus signs or
	 * hyphens; for example, +49-30-1234567 fits.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}

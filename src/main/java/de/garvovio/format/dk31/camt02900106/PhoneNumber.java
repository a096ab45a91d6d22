package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Phone number text element that must match "+", a country code of one to three digits, a dash,
 * then one to thirty digits, brackets, plus or dash signs.
 */
public class PhoneNumber extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PhoneNumber(String value) {
		super(value);
	}

	public PhoneNumber() {
	}

	// "+" and country code, a dash, then up to 30 digits, brackets, plus or dash signs
	private static final Pattern PATTERN = Pattern
			.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class stores the text first, so the pattern check below runs against the
		// finished value; swapping the two calls would check text that is not yet complete.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}

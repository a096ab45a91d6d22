/*
 * Holds an identifier string that must match PATTERN once the element has been parsed.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public RestrictedIdentificationSEPA1(String value) {
		super(value);
	}

	public RestrictedIdentificationSEPA1() {
	}

	/**
	 * Allows a run of 1 to 35 characters, each a letter, a digit or a character from the bracketed
	 * class, such as space, plus, slash, hyphen, colon, parentheses, period, comma or apostrophe.
	 */
	private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base call stores the text before the check. The cast requires the parser to be a
		// SimpleStringElement.Parser.
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}

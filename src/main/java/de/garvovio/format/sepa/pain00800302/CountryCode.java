/*
 * Holds a country code string that must match exactly two uppercase letters once its element
 * closes.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public CountryCode(String value) {
		super(value);
	}

	public CountryCode() {
	}

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	/**
	 * "DE" fits the pattern, while "de" or "D" does not. The cast requires the parser to be a
	 * Parser.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}

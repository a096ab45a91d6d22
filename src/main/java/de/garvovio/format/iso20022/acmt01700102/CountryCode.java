/*
 * Holds a country code checked against a pattern of exactly two uppercase letters A to Z when the
 * element ends.
 */
package de.garvovio.format.iso20022.acmt01700102;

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

	private final static Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs before the pattern check, so the check sees the value as the parent class leaves
		// it.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}

}

/*
 * String element for a country code whose value is checked against a pattern of exactly two
 * uppercase letters once its tag closes.
 */
package de.garvovio.format.iso20022.acmt01300102;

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
		super();
	}

	/**
	 * The pattern is compiled once and shared by all instances; "DE" fits it and "de" does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class's end handling runs first. The cast assumes the parser is a
		// SimpleStringElement.Parser and throws ClassCastException otherwise.
		super.endElement(parser);
		
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
	
}

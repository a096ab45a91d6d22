/*
 * A string element whose parsed text must fit a two-capital-letter pattern.
 */
package de.garvovio.format.iso20022.camt05300104;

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
	 * Compiled once and shared by every instance. It allows only the letters A to Z, so 'FR' fits
	 * and 'fr' does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	/**
	 * The cast means this check needs the parser to be a SimpleStringElement.Parser; any other
	 * parser type raises a ClassCastException.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(CountryCode.PATTERN);
	}
}

/*
 * A string element that must be exactly two uppercase ASCII letters once parsing of its text ends.
 */
package de.garvovio.format.iso20022.camt05500105;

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
	
	/**
	 * Matches "DE"; rejects "de", "D" and "DEU".
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first, then the pattern check. The cast requires the parser to be a
		// Parser instance; any other ElementParser fails with ClassCastException.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
	
}

/*
 * A string element whose parsed text is checked against a pattern of two uppercase letters.
 */
package de.garvovio.format.iso20022.acmt01100102;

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
	 * "DE" fits this pattern; lowercase "de" or a lone "D" contains no match.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// This runs first so the text is in place before the check; the cast requires a
		// SimpleStringElement.Parser.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
}

/*
 * A string element for a country code, checked against a two-capital-letter pattern after the base
 * class has processed the text.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public CountryCode(String value) { super(value); }
	public CountryCode() {}

	/**
	 * Two characters from A to Z, so 'DE' fits the pattern and lower-case 'de' cannot match.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	protected void endElement(ElementParser parser) throws SAXException {
		// The base step runs before the pattern check. The next line casts the parser to
		// SimpleStringElement.Parser, which throws ClassCastException if any other parser type is
		// passed.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}

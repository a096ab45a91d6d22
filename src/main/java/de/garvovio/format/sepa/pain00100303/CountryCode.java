/*
 * String element for a country code, matched against a pattern when the element ends.
 */
package de.garvovio.format.sepa.pain00100303;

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
	 * Exactly two characters from A to Z: DE matches, while de and DEU do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}

}

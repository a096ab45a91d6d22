/*
 * Holds a country code checked against a two-letter uppercase pattern once the inherited
 * end-of-element handling is done.
 */
package de.garvovio.format.stuzza.pain00100102at02;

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
	 * Exactly two characters from A to Z: "AT" passes, while "at" and "AUT" fail.
	 * AT_PostalAddress1_L1 extends this type and narrows it further.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}

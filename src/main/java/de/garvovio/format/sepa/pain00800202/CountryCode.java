/*
 * Country code element that is checked against a pattern of two uppercase letters after its text
 * is read.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public CountryCode(String value) {
		super(value);
	}
	public CountryCode() { super(); }

	
	/**
	 * 'DE' fits the pattern, while 'de' fails because only A to Z are allowed.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}

}

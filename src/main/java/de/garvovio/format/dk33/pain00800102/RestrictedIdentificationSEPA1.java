/*
 * Holds a string value and, after the base class has closed the element, checks it against PATTERN
 * through the string parser.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public RestrictedIdentificationSEPA1(String value) {
		super(value);
	}
	
	public RestrictedIdentificationSEPA1() {
	}
	
	/**
	 * Allows 1 to 35 characters, each a letter, digit, space or one of the listed punctuation
	 * marks; "AB-12/3" has 7 such characters and fits.
	 */
	private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}
	
}

/*
 * A string element limited to letters, digits, space and a set of punctuation marks, with the
 * pattern's quantifier allowing 1 to 35 such characters.
 */
package de.garvovio.format.sepa.pain00100303;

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
	
	private final static Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs after the base endElement and casts to SimpleStringElement.Parser to reach
		// checkPattern, so this element must be parsed with that parser type or the cast fails.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}


}

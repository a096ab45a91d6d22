/*
 * Holds a string identifier and, after parsing, checks it against a pattern of 1 to 35 characters,
 * each a letter, a digit, a space or one of the listed punctuation marks; for example "AB-12 (X)"
 * fits the pattern.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedIdentificationSEPA1(final String value) {
		super(value);
	}
	public RestrictedIdentificationSEPA1() { }

	private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

	protected void endElement(final ElementParser parser) throws SAXException {
		// The cast requires the parser handed in to be a SimpleStringElement.Parser, otherwise it
		// throws a ClassCastException.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}

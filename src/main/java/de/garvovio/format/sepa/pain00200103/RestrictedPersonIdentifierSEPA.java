/*
 * Holds a string identifier and, after parsing, checks it against a pattern with four parts: two
 * letters, then two digits, then three letters, digits or punctuation marks, then 1 to 28 more of
 * the same kind, giving 8 to 35 characters in total. For example, "AB12XYZ1" splits into AB, 12,
 * XYZ and 1.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentifierSEPA extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedPersonIdentifierSEPA(final String value) {
		super(value);
	}
	public RestrictedPersonIdentifierSEPA() { }

	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){3,3}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){1,28}");

	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}

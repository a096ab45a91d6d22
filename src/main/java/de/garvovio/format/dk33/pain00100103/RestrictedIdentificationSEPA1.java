/*
 * Validates an identifier string once parsing finishes, using a pattern of 1 to 35 characters
 * drawn from letters, digits, space and a fixed set of punctuation.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public RestrictedIdentificationSEPA1(String value) {super(value);}
	public RestrictedIdentificationSEPA1() {}
	/**
	 * Example: "AB-12/3" matches; an empty value or one with 36 characters does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base handling runs first, then the pattern check is applied through the package's
		// own parser.
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}

/*
 * Validates a parsed person identifier against a fixed layout once the element ends. The layout is
 * two letters, two digits, three letters, digits or listed signs, then 1 to 28 more of the same.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentifierSEPA extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedPersonIdentifierSEPA(String value) {
		super(value);
	}

	public RestrictedPersonIdentifierSEPA() {
		super();
	}

	private static final Pattern PATTERN;

	static {
		// Lengths run from 2+2+3+1 = 8 to 2+2+3+28 = 35 characters. For example, AB12XYZ1 fits the
		// minimum layout, while AB1XYZ12 fails because its fourth character is a letter.
		PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){3,3}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){1,28}");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base end handling runs before the pattern check, and the cast requires a
		// SimpleStringElement.Parser.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}

/*
 * Validates a parsed identifier string against a pattern once the element ends. The pattern allows
 * 1 to 35 characters drawn from letters, digits, a set of punctuation signs and the space.
 */
package de.garvovio.format.sepa.pain00200303;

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
		super();
	}

	private static final Pattern PATTERN;

	static {
		PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class's end handling runs first. The parser is then cast to
		// SimpleStringElement.Parser to check PATTERN, so any other parser type throws
		// ClassCastException. For example, a 36-character value exceeds the {1,35} bound.
		super.endElement(parser);
		((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	}

}

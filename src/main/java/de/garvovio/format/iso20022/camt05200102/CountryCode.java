/*
 * Checks a parsed string element against a pattern of exactly two uppercase letters A to Z.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {

private static final long serialVersionUID=1L;

public CountryCode(String value) {
	super(value);
}

public CountryCode() {
}
	private static final Pattern PATTERN=Pattern.compile(
		"[A-Z]{2,2}"
	);


@Override
protected void endElement(ElementParser parser) throws SAXException {
	// The parser must be a Parser instance, otherwise the cast throws ClassCastException;
	// checkPattern does the actual test.
	super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
}

}

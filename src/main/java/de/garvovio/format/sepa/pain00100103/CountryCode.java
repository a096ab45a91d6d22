/*
 * A country code element. After the inherited end handling, it is checked against a pattern of two
 * capital letters, for example DE.
 */
package de.garvovio.format.sepa.pain00100103;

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

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The check casts the parser to Parser, so any other parser type throws ClassCastException
		// here.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}

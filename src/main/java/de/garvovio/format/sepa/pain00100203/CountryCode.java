/*
 * Country code element whose text must match exactly two letters A to Z.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * SimpleType "CountryCode"
 */
public class CountryCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public CountryCode(String value) {
		super(value);
	}

	public CountryCode() {
		super();
	}

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}

/*
 * Country code string that must match exactly two uppercase letters from A to Z once the inherited
 * end handling has run.
 */
package de.garvovio.format.dk33.pain00200103;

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

	/**
	 * {2,2} fixes the length at two, so DE fits while de or D does not.
	 */
	private final static Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}

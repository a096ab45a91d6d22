/*
 * Constrains a string element to four ASCII letters or digits, checked against a pattern after the
 * value is read.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Exact4AlphaNumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Exact4AlphaNumericText(String value) {
		super(value);
	}

	public Exact4AlphaNumericText() {
		super();
	}

	/**
	 * Only ASCII ranges are listed, so AB12 fits while a value containing Ä does not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{4}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}

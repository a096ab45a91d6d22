/*
 * String element whose text is checked against a pattern of three uppercase letters once the
 * element closes.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveCurrencyCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ActiveCurrencyCode(String value) {
		super(value);
	}

	public ActiveCurrencyCode() {
	}

	/**
	 * {3,3} means exactly three letters from A to Z, so EUR passes, while eur and EU do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The pattern check follows the base endElement and casts the parser to
		// SimpleStringElement.Parser.
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}

/*
 * Holds a currency code string and, when its element closes, checks it against a pattern of
 * exactly three uppercase letters.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * (ISO 20022 Choice to String)
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCode(String value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyCode() {
	}

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	/**
	 * "EUR" fits the pattern, while "eur" or "EU" does not. The parser must be a Parser for the
	 * cast to succeed.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}

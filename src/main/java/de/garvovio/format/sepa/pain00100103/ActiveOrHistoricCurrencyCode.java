/*
 * A string element for a currency code. After the inherited end handling, it is checked against a
 * pattern of three capital letters such as EUR.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCode(String value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyCode() {
	}

	private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The pattern check casts the parser to Parser, so parsing with any other ElementParser
		// type throws ClassCastException.
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}
}

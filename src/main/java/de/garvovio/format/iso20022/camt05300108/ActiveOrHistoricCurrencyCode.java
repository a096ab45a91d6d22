/*
 * Currency code text whose parsed value must match the pattern of exactly three uppercase ASCII
 * letters, for example "EUR". A value such as "eur" fails the check in endElement.
 */
package de.garvovio.format.iso20022.camt05300108;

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
	
	
	private final static Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class completes the string value before the pattern is checked against it.
		super.endElement(parser);
		((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
	}
}

/*
 * String element that, after the superclass end handling, accepts only values present in a
 * one-entry set holding EUR. Any other value throws SAXParseException with the parser's locator.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Currency is limited to EUR.
 */
public class ActiveOrHistoricCurrencyCodeEUR extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCodeEUR(String value) {
		super(value);
	}
	public ActiveOrHistoricCurrencyCodeEUR() {
	}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("EUR");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so eur fails; a null value also fails, because
		// the set holds no null entry.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}

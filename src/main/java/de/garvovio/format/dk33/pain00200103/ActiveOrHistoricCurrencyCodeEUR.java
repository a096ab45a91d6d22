/*
 * Currency code that is accepted only when its text is EUR. It is checked against a one-entry set
 * after the inherited end handling.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ActiveOrHistoricCurrencyCodeEUR extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCodeEUR(String value) {
		super(value);
	}

	public ActiveOrHistoricCurrencyCodeEUR() {
	}

	/**
	 * A capacity of 1 fits the single entry. Adding values in the static block widens what
	 * endElement accepts.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

	static {
		ALLOWED_VALUES.add("EUR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// value is the inherited text. Any other text, including a null value, fails with the
		// parser's locator attached.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

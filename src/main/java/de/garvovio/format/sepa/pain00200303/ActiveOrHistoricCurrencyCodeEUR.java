/*
 * Currency code element that accepts only EUR: after the superclass's endElement, any other value,
 * null included, raises a SAXParseException at the parser's location.
 */
package de.garvovio.format.sepa.pain00200303;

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
	 * Adding a code to this set widens what endElement accepts.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("EUR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if( !ALLOWED_VALUES.contains(value) ) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

}

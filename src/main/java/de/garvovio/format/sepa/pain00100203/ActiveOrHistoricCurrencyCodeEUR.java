/*
 * Currency code element that accepts only the value EUR. It checks the parsed value against a
 * one-entry set once the base class has finished the end tag.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SimpleType "ActiveOrHistoricCurrencyCodeEUR"
 */
public class ActiveOrHistoricCurrencyCodeEUR extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyCodeEUR(String value) {
		super(value);
	}
	
	public ActiveOrHistoricCurrencyCodeEUR() {
		super();
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static { 
		ALLOWED_VALUES.add("EUR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

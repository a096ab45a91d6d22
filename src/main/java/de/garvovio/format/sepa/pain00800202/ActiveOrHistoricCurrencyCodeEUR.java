/*
 * Currency code element that accepts only the value EUR. Anything else is rejected with a parse
 * exception that carries the parser's current location.
 */
package de.garvovio.format.sepa.pain00800202;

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
	public ActiveOrHistoricCurrencyCodeEUR() { super(); }
	
	private static final HashSet<String> ALLOWED_VALUES;
	static {
		// The set holds exactly one entry, so its initial capacity is 1.
		ALLOWED_VALUES = new HashSet<String>(1);
		ALLOWED_VALUES.add("EUR");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// HashSet.contains(null) is false, so a missing value is also rejected and reported as
		// Value 'null' not allowed.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}

}

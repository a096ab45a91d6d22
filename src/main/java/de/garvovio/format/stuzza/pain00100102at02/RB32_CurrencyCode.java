/*
 * Currency code narrowed to EUR on top of the base CurrencyCode handling.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class RB32_CurrencyCode extends CurrencyCode {

	private static final long serialVersionUID = 1L;

	public RB32_CurrencyCode(String value) {
		super(value);
	}

	public RB32_CurrencyCode() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("EUR");
	}

	/**
	 * The base checks run first; after that any value other than EUR, for example USD, throws a
	 * SAXException that names the value.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '"+value+"' not allowed");
	}
	
}

/*
 * A string element restricted to the code values CRDT and DBIT, checked when parsing of the
 * element ends.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public CreditDebitCode(String value) {
		super(value);
	}

	public CreditDebitCode() {
	}
	
	/**
	 * The check is exact and case-sensitive, so "crdt" is rejected.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("CRDT");
		ALLOWED_VALUES.add("DBIT");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A null value also fails, because HashSet.contains(null) returns false, and the message
		// then reads "Value 'null' not allowed". The locator ties the error to the parse position.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}
	
}

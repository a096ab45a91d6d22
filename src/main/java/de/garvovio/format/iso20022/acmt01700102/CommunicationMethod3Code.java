/*
 * Holds a text element whose value must be one of six fixed codes; after the parent class has
 * handled the element end, endElement rejects any other value with a parse error that carries the
 * parser's locator.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CommunicationMethod3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public CommunicationMethod3Code(String value) {
		super(value);
	}

	public CommunicationMethod3Code() {
	}

	/**
	 * Filled once by the static block below. The lookup is exact and case-sensitive, so "emal" or
	 * " EMAL" fails.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<>(6);
	static {
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("FILE");
		ALLOWED_VALUES.add("ONLI");
		ALLOWED_VALUES.add("PHON");
		ALLOWED_VALUES.add("POST");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs first because the check below reads value as the parent class leaves it.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

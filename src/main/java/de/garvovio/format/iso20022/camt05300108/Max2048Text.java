/*
 * Holds a text value whose length must lie between 1 and 2048 characters. After the inherited end
 * handling, endElement checks both bounds, and a failure throws a SAXParseException carrying the
 * parser's locator.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies a character string with a maximum length of 2048 characters.
 */
public class Max2048Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max2048Text(String value) {super(value);}
	public Max2048Text() {}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// String.length counts UTF-16 units, so a character outside the Basic Multilingual Plane
		// uses two of the 2048.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 2048) throw new SAXParseException("Max length of 2048 exeeded.", parser.getLocator());
	}

}

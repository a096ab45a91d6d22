/*
 * Holds a text value whose length must lie between 1 and 16 characters. After the inherited end
 * handling, endElement checks both bounds, and a failure throws a SAXParseException carrying the
 * parser's locator.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies a character string with a maximum length of 16 characters.
 */
public class Max16Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public Max16Text(String value) {super(value);}
	public Max16Text() {}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// String.length counts UTF-16 units, so a character outside the Basic Multilingual Plane
		// uses two of the sixteen.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 16) throw new SAXParseException("Max length of 16 exeeded.", parser.getLocator());
	}

}

/*
 * A text value whose length must be from 1 to 1025 characters, checked when its element ends
 * during parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max1025Text(String value) {
		super(value);
	}

	public Max1025Text() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class finishes the element first; the length checks then read value.
		super.endElement(parser);
		// Length counts UTF-16 chars of the String, so the empty string fails here, 1025 chars
		// pass, and 1026 fail the next check.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 1025)
			throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
	}

}

/*
 * Text element whose length, counted in chars by String.length, must lie between 1 and 105
 * inclusive.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max105Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max105Text(String value) {
		super(value);
	}

	public Max105Text() {
		super();
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base step runs first, and then the checks read value. An empty element fails the
		// first test and 106 characters fail the second, each with a SAXParseException.
		super.endElement(parser);
		if (value.length() < 1) {
			throw new SAXParseException("Min length of " + 1 + " undershoot.", parser.getLocator());
		}
		if (value.length() > 105) {
			throw new SAXParseException("Max length of " + 105 + " exeeded.", parser.getLocator());
		}
	}	
}

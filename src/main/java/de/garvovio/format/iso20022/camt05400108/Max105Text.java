/*
 * Text element whose value must be 1 to 105 characters long, checked when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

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
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Checked after super.endElement; an empty string fails this test, while a 106-character
		// string passes it and fails the maximum test, raising a SAXParseException with the
		// locator.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 105) {
			throw new SAXParseException("Max length of 105 exeeded.", parser.getLocator());
		}
	}
}

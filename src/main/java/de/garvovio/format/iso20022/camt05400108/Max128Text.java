/*
 * Text element whose value must be 1 to 128 characters long, checked when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max128Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max128Text(String value) {
		super(value);
	}

	public Max128Text() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Length is counted in Java chars after super.endElement; an empty value fails the
		// minimum, and 129 characters fail the maximum, each by SAXParseException.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 128) {
			throw new SAXParseException("Max length of 128 exeeded.", parser.getLocator());
		}
	}
}

/*
 * Text element whose value must be 1 to 1025 characters long, checked when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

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
		super.endElement(parser);
		// Both checks read value only after super.endElement has run; an empty value fails here,
		// and one of 1026 characters fails the next check, each with the parser's locator.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 1025) {
			throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
		}
	}
}

/*
 * Text element whose value must be 1 to 500 characters long, checked when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max500Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max500Text(String value) {
		super(value);
	}

	public Max500Text() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Tested after super.endElement; an empty value is rejected here, and 501 characters pass
		// this test but fail the next, each raising a SAXParseException with the parser's locator.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 500) {
			throw new SAXParseException("Max length of 500 exeeded.", parser.getLocator());
		}
	}
}

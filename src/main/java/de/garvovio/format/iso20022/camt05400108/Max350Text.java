/*
 * Text element whose value must be 1 to 350 characters long, checked when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max350Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max350Text(String value) {
		super(value);
	}

	public Max350Text() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Tested after super.endElement; an empty value is rejected here, and 351 characters are
		// rejected by the next check, each with a SAXParseException carrying the parser's locator.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 350) {
			throw new SAXParseException("Max length of 350 exeeded.", parser.getLocator());
		}
	}
}

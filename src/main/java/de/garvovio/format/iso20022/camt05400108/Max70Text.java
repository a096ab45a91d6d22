/*
 * Text element whose value must be 1 to 70 characters long, checked when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max70Text(String value) {
		super(value);
	}

	public Max70Text() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after super.endElement; a 70-character value passes, 71 characters fail the maximum
		// test, and an empty value fails here, each by SAXParseException at the locator.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 70) {
			throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
		}
	}
}

/*
 * Text element whose value must be 1 to 16 characters long, checked when its end is parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max16Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max16Text(String value) {
		super(value);
	}

	public Max16Text() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Checked after super.endElement; a 16-character value passes, a 17-character one fails
		// the next test, and an empty one fails here, each throwing a SAXParseException with the
		// locator.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 16) {
			throw new SAXParseException("Max length of 16 exeeded.", parser.getLocator());
		}
	}
}

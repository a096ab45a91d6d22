/*
 * Text element holding 1 to 35 characters, checked once the parser finishes the element.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max35Text extends SimpleStringElement {
	private static final long	serialVersionUID	= 1L;

	public Max35Text(String value) {
		super(value);
	}

	public Max35Text() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Lengths are String.length() counts: an empty element fails here, 35 characters pass, and
		// 36 fail at the next check.
		if (this.value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (this.value.length() > 35) {
			throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
		}
	}
}

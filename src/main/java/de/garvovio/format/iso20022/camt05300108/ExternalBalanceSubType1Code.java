/*
 * Limits a string element's value to a length from 1 to 4 inclusive, raising a SAXParseException
 * with the parser's locator otherwise.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalBalanceSubType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalBalanceSubType1Code(String value) {
		super(value);
	}

	public ExternalBalanceSubType1Code() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Checked after the inherited end handling: an empty value fails here, and a
		// five-character value such as ABCDE fails the upper bound.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.",
					parser.getLocator());
		}
		if (value.length() > 4) {
			throw new SAXParseException("Max length of 4 exeeded.",
					parser.getLocator());
		}
	}
}

/*
 * A string element type that accepts values of 1 to 5 characters, checked when the element ends.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalClearingSystemIdentification1Code(String value) {
		super(value);
	}

	public ExternalClearingSystemIdentification1Code() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// The inherited end handling runs first. The bounds are inclusive, so "ABCDE" (5) passes,
		// while "ABCDEF" (6) or an empty value throws, and the error is tied to the parser's
		// locator.
		super.endElement(parser);
		if (value.length() < 1) {
			throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 5) {
			throw new org.xml.sax.SAXParseException("Max length of 5 exeeded.", parser.getLocator());
		}
	}
}

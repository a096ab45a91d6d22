/*
 * Holds a string element value and rejects it at element end unless its length falls between 1 and
 * 4 characters.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalCashAccountType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalCashAccountType1Code(String value) {
		super(value);
	}

	public ExternalCashAccountType1Code() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// The base class's end handling runs first, then both inclusive bounds are checked: "AB"
		// passes, but "" and "ABCDE" throw with the parser's location.
		super.endElement(parser);
		if (value.length() < 1) {
			throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 4) {
			throw new org.xml.sax.SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		}
	}
}

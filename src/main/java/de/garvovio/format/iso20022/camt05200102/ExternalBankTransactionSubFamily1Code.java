/*
 * Parsed string element limited to 1 to 4 characters, with both limits checked in endElement after
 * the superclass handling.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalBankTransactionSubFamily1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalBankTransactionSubFamily1Code(String value) {
		super(value);
	}

	public ExternalBankTransactionSubFamily1Code() {
		super();
	}

	/**
	 * Both bounds are inclusive, so "A" and "ABCD" are accepted while "" and "ABCDE" each raise
	 * SAXParseException with the parser's locator.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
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

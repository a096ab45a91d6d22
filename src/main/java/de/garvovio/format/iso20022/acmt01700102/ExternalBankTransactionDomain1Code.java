/*
 * Holds a text code whose length must be between one and four characters, enforced in endElement
 * after the parent's own handling.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalBankTransactionDomain1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalBankTransactionDomain1Code(String value) {
		super(value);
	}

	public ExternalBankTransactionDomain1Code() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Both bounds are inclusive: a length of 1 or 4 passes, 0 fails here, and 5 fails on the
		// next line.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
	
}

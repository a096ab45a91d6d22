/*
 * String element for a clearing system code whose length must lie between 1 and 5 characters,
 * checked when its tag closes.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalClearingSystemIdentification1Code(String value) {
		super(value);
	}

	public ExternalClearingSystemIdentification1Code() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class's end handling runs before the length checks read value.
		super.endElement(parser);

		// An empty value throws here. "ABCDE" (length 5) passes the next check and "ABCDEF"
		// (length 6) fails it. Each exception carries the parser's locator for the error position.
		if( value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		
		if( value.length() > 5)
			throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());		
	}
	
}

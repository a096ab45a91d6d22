/*
 * String element for a financial institution identification code whose length must lie between 1
 * and 4 characters, checked when its tag closes.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalFinancialInstitutionIdentification1Code(String value) {
		super(value);
	}

	public ExternalFinancialInstitutionIdentification1Code() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class's end handling runs before the length checks read value.
		super.endElement(parser);
		
		// An empty value throws here. "ABCD" (length 4) passes the next check and "ABCDE" (length
		// 5) fails it. Each exception carries the parser's locator for the error position.
		if( value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		
		if( value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
	
}

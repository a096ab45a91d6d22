/*
 * Text code element whose parsed value must be between 1 and 5 characters long, checked once
 * parsing of the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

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
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The upper bound here is 5 rather than 4, so "ABCDE" passes and "ABCDEF" fails. An empty
		// value fails the minimum. Values passed to the constructor are not checked.
		if(value.length()<1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if(value.length()>5)
			throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
	}

}

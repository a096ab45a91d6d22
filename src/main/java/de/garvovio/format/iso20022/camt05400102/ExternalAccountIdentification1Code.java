/*
 * Text code element whose parsed value must be between 1 and 4 characters long, checked once
 * parsing of the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalAccountIdentification1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public ExternalAccountIdentification1Code(String value) {
		super(value);
	}
	
	public ExternalAccountIdentification1Code() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// super.endElement runs before the checks. For example, "" fails the minimum, "ABCD"
		// passes and "ABCDE" fails the maximum. A value passed to the constructor is not checked.
		if(value.length()<1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if(value.length()>4)
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}

}

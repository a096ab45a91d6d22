/*
 * A string element whose text length must lie between 1 and 4 characters, checked as the element
 * closes.
 */
package de.garvovio.format.dk31.camt02900106;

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
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		// A value of 5 characters such as "ABCDE" fails here, while exactly 4 is still accepted.
		// The exception carries the parser's locator.
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}

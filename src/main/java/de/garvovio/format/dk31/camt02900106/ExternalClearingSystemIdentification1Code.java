/*
 * A string element whose text may be 1 to 5 characters long, with the length checked when the
 * element ends during parsing.
 */
package de.garvovio.format.dk31.camt02900106;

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

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		// The upper bound is 5, so "ABCDE" passes and "ABCDEF" with 6 characters throws a
		// SAXParseException at the parser's locator.
		if (value.length() > 5) { throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator()); }
	}

}

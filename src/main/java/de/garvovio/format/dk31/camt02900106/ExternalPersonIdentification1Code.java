/*
 * A string element that only accepts 1 to 4 characters, with the check made as the element closes
 * during parsing.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalPersonIdentification1Code(String value) {
		super(value);
	}
	
	public ExternalPersonIdentification1Code() {
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		// A value of exactly 4 characters, such as "ABCD", is the longest accepted, and one more
		// character throws a SAXParseException at the parser's locator.
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}

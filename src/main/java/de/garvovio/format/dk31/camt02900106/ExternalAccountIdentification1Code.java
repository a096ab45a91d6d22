/*
 * A string element whose text must be 1 to 4 characters long, checked after parsing completes its
 * text.
 */
package de.garvovio.format.dk31.camt02900106;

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

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Both bounds are inclusive: "" fails here, "ABCD" with 4 characters passes, and "ABCDE"
		// with 5 fails the next test, each failure raising a SAXParseException at the parser's
		// locator.
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}

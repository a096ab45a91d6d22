/*
 * A string element limited to 1 to 3 characters, with the limit enforced at the element's end tag.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalCashClearingSystem1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalCashClearingSystem1Code(String value) {
		super(value);
	}
	
	public ExternalCashClearingSystem1Code() {
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		// The upper bound here is 3, so "ABC" passes while "ABCD" with 4 characters is rejected
		// with a SAXParseException at the parser's locator.
		if (value.length() > 3) { throw new SAXParseException("Max length of 3 exeeded.", parser.getLocator()); }
	}

}

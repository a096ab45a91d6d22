/*
 * A string element limited to 1 to 4 characters, and that limit is enforced at the element's end
 * tag.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalDiscountAmountType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalDiscountAmountType1Code(String value) {
		super(value);
	}
	
	public ExternalDiscountAmountType1Code() {
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The empty text "" fails this first test. A 4-character value such as "ABCD" clears both
		// tests, but "ABCDE" fails the second.
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}

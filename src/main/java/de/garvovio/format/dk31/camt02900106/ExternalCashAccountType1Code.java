/*
 * A string element that accepts text of 1 to 4 characters, validated when the element ends.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalCashAccountType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalCashAccountType1Code(String value) {
		super(value);
	}
	
	public ExternalCashAccountType1Code() {
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the finished text. Then "A" passes, "ABCD"
		// passes, and "" or "ABCDE" throws.
		super.endElement(parser);
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}

/*
 * Holds a text code of one to five characters, the one limit among these code types that is wider
 * than four, checked at element end.
 */
package de.garvovio.format.iso20022.acmt01700102;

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
		// "ABCDE" passes both checks, "ABCDEF" fails the max check, and an empty value fails here;
		// errors carry the parser's locator.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 5) throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
	}
	
}

/*
 * A code string whose parsed text must be 1 to 4 characters long. Text outside that range throws
 * SAXParseException carrying the parser's locator.
 */
package de.garvovio.format.iso20022.acmt01100102;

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
	
	/**
	 * super.endElement runs first so value holds the parsed text. For example, "ABCD" passes, ""
	 * fails the minimum and "ABCDE" (5) fails the maximum.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if(value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if(value.length() > 4) {
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		}
	}
}

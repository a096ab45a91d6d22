/*
 * Holds a parsed text value and rejects it at element end unless it is 1 to 5 characters long.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code  extends SimpleStringElement { 
	private static final long serialVersionUID = 1L;
	
	
	public ExternalClearingSystemIdentification1Code (String value) {
		super(value);
	}
	
	public ExternalClearingSystemIdentification1Code () {
	}
	
	
	/**
	 * The base endElement runs first so that value is set before the checks. An empty value fails
	 * the minimum and a six-character value fails the maximum, each reported with the parser's
	 * locator.
	 */
	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()< 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()> 5) throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
	}
	
}

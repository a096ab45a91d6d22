/*
 * Holds a parsed text value and rejects it at element end unless it is 1 to 35 characters long.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code  extends SimpleStringElement { 
	private static final long serialVersionUID = 1L;
	
	
	public ExternalLocalInstrument1Code (String value) {
		super(value);
	}
	
	public ExternalLocalInstrument1Code () {
	}
	
	
	/**
	 * The base endElement runs first so that value is set before the checks. An empty value fails
	 * the minimum and a 36-character value fails the maximum, each reported with the parser's
	 * locator.
	 */
	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()< 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()> 35) throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
	}
	
}

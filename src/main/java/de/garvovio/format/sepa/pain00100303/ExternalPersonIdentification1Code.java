/*
 * A string code that must be 1 to 4 characters long. The length is checked in endElement, once the
 * superclass has finished its own end handling.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code
extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public ExternalPersonIdentification1Code(String value) { super(value); }
	public ExternalPersonIdentification1Code() { }
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Example: "XY", of length 2, passes. A five-character value throws the max-length
		// exception.
		if (value.length() > 4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
}

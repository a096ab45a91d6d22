/*
 * Text element that, after the base class has ended the element, rejects a value shorter than 1 or
 * longer than 1025 characters with a SAXParseException at the parser's locator.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	
	public Max1025Text(String value) {
		super(value);
	}
	
	public Max1025Text() {
		
	}

	
	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		// The base call runs first, and the checks below then read value.
		super.endElement (parser);
		if (value.length() < 1) {
			throw new SAXParseException ("Min length of 1 undershoot.", parser.getLocator ());
		}
		// Boundary: 1025 characters pass and 1026 throw.
		if (value.length() > 1025) {
			throw new SAXParseException ("Max length of 1025 exeeded.", parser.getLocator ());
		}
	}
	
}

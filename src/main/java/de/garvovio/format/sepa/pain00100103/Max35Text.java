/*
 * String element that, once its text is read, rejects values shorter than 1 or longer than 35
 * characters.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max35Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max35Text(String value) {
		super(value);
	}
	
	public Max35Text() {
		super();
	}

	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base endElement runs first so that value holds the element text. Length counts
		// UTF-16 chars: an empty text throws, 35 passes and 36 throws, each with the parser's
		// locator.
		super.endElement(parser);
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator()); 
		}
		if (value.length()>35) {
			throw new SAXParseException("Max length of 35 exeeded.",parser.getLocator()); 
		}
	}
	
	
}

/*
 * String element that, once its text is read, rejects values shorter than 1 or longer than 70
 * characters.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max70Text(String value) {
		super(value);
	}
	
	public Max70Text() {
		super();
	}

	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base endElement runs first so that value holds the element text. Length counts
		// UTF-16 chars: an empty text throws, 70 passes and 71 throws, each with the parser's
		// locator.
		super.endElement(parser);
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator()); 
		}
		if (value.length()>70) {
			throw new SAXParseException("Max length of 70 exeeded.",parser.getLocator()); 
		}
	}
	
	
}

/*
 * String element that, once its text is read, rejects values shorter than 1 or longer than 140
 * characters.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max140Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max140Text(String value) {
		super(value);
	}
	
	public Max140Text() {
		super();
	}

	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base endElement runs first so that value holds the element text before the checks.
		// Length counts UTF-16 chars: an empty text throws, 140 passes and 141 throws, each with
		// the parser's locator.
		super.endElement(parser);
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator()); 
		}
		if (value.length()>140) {
			throw new SAXParseException("Max length of 140 exeeded.",parser.getLocator()); 
		}
	}
	
	
}

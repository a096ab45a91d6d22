/*
 * Text element that, once the base class has ended the element, fails the parse if the value is
 * empty or longer than 140 characters.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max140Text extends SimpleStringElement{
	private static final long serialVersionUID = 1L;

	public Max140Text(String value){
		super(value);
	}

	public Max140Text(){
		super();
	}


	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		// Boundary: a 140-character value passes and a 141-character one throws.
		if (value.length() > 140) {
			throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());
		}
	}
}

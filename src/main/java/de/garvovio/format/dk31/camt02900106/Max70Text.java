/*
 * Text element that, after the base class has ended the element, throws a SAXParseException if the
 * value is empty or longer than 70 characters.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement{
	private static final long serialVersionUID = 1L;

	public Max70Text(String value){
		super(value);
	}

	public Max70Text(){
		super();
	}


	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		// Boundary: 70 characters pass and 71 throw.
		if (value.length() > 70) {
			throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
		}
	}
}

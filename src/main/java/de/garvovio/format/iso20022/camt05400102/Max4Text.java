/*
 * String element whose text must be 1 to 4 characters long, checked when the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>
 * This elements defines a text, having
 * four characters.
 *  
 * <ul>
 * <li>Type: String
 * <li>Facets: minLength(1) maxLength(4)
 * </ul>
 */
public class Max4Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max4Text(String value) {
		super(value);
	}
	
	public Max4Text() {
	}

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the inherited end handling and counts UTF-16 units via String.length. An
		// empty value throws the undershoot error and ABCDE, at 5 characters, throws the exceeded
		// one.
		if(value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if(value.length() > 4) {
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		}
	}
}

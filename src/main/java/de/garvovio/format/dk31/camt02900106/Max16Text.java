/*
 * Text element that, after the base class has ended the element, throws a SAXParseException if the
 * value is empty or longer than 16 characters.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max16Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max16Text(String value) {
		super(value);
	}

	public Max16Text() {
	}




	@Override
	protected void endElement(ElementParser parser) throws  SAXException {
		super.endElement(parser);
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Boundary: 16 characters pass and 17 throw, for example a 17-digit reference.
		if (value.length() > 16) throw new SAXParseException("Max length of 16 exeeded.", parser.getLocator());

	}
}

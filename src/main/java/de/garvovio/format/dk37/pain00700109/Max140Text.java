/*
 * Holds a text value that, once its element closes during parsing, must be 1 to 140 characters
 * long, or a SAXParseException carrying the parser's locator is thrown.
 */
package de.garvovio.format.dk37.pain00700109;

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
	}




	@Override
	protected void endElement(ElementParser parser) throws  SAXException {
		super.endElement(parser);
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// A 141-character value fails here, while exactly 140 passes.
		if (value.length() > 140) throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());

	}
}

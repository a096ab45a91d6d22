/*
 * Text element that, once its content has been read, rejects values shorter than 1 or longer than
 * 140 characters with a SAXParseException carrying the parser's locator.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Based on {@link String}<br/>
 *
 * 
 */
public class Max140Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max140Text(String value) {
		super(value);
	}

	public Max140Text() {
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement(parser);
		// An empty element, length 0, fails here.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		// Example: 140 characters pass and 141 throw; length counts UTF-16 chars.
		if (value.length() > 140) {
			throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());
		}
	}

}

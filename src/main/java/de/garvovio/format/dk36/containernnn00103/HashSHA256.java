/*
 * Text element that rejects any value that is not exactly 64 characters long once its text has
 * been read.
 */
package de.garvovio.format.dk36.containernnn00103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

@SuppressWarnings("all")

public class HashSHA256 extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public HashSHA256(String value) {
		super(value);
	}
	public HashSHA256() {
		
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// super.endElement runs first so that value holds the text read. A 63-character value
		// fails the first check and a 65-character one fails the second.
		super.endElement(parser);
		if (value.length() < 64) {
			throw new SAXParseException("Min length of 64 undershoot.", parser.getLocator());
		}
		if (value.length() > 64) {
			throw new SAXParseException("Max length of 64 exeeded.", parser.getLocator());
		}
	}
}

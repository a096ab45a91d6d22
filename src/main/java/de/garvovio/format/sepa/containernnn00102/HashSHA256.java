/*
 * Rejects any parsed value that is not exactly 64 characters long, with separate too-short and
 * too-long errors that carry the parser's location. The characters themselves are not checked.
 */
package de.garvovio.format.sepa.containernnn00102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashSHA256 extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public HashSHA256(String value) {
		super(value);
	}

	@SuppressWarnings("unused")
	public HashSHA256() {
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 64) {
			throw new SAXParseException("Min length of 64 undershoot.", parser.getLocator());
		}
		if (value.length() > 64) {
			throw new SAXParseException("Max length of 64 exeeded.", parser.getLocator());
		}
	}

}

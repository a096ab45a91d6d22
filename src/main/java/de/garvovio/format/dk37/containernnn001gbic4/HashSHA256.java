/*
 * Text element for a hash value that must be exactly 64 characters long.
 */
package de.garvovio.format.dk37.containernnn001gbic4;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashSHA256 extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
	super.endElement(parser);
	// Only the length is tested, not the characters: a 63-character value fails here and a
	// 65-character value fails below.
	if (this.value.length() < 64)
	    throw new SAXParseException("Min length of 64 undershoot.", parser.getLocator());

	if (this.value.length() > 64)
	    throw new SAXParseException("Max length of 64 exeeded.", parser.getLocator());
    }

    public HashSHA256(final String value) {
	super(value);
    }

    public HashSHA256() {
	super();
    }

}

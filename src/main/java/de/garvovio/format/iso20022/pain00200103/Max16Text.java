/*
 * Wraps a string element whose parsed value must hold 1 to 16 characters, checked in endElement
 * after the base class finishes and reported as SAXParseException with the parser's location.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max16Text extends SimpleStringElement {
    /**
     * Serial
     */
    private static final long serialVersionUID = 1L;

    public Max16Text(String value) {
		super(value);
	}
    
	public Max16Text() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		// A 17-character value fails here, since the limit is inclusive.
		if (value.length() > 16) {
			throw new SAXParseException("Max length of 16 exeeded.", parser.getLocator());
		}
	}

}

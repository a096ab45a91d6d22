/*
 * A text element whose content is checked for length after its end tag is parsed. Text shorter
 * than 1 or longer than 4 characters stops parsing with a SAX parse exception carrying the
 * parser's location.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalStatusReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
    public ExternalStatusReason1Code(String value) {
		super(value);
	}
    public ExternalStatusReason1Code() {
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the parsed text before the length checks
		// read it. For example, "ABCDE" has length 5 and is rejected.
		super.endElement(parser);
		
		// check minLength
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		// check maxLength
		if (value.length() > 4) {
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		}
	}
}

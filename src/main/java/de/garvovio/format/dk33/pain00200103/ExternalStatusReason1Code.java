/*
 * Status reason code whose parsed value must be 1 to 4 characters long, checked after the base
 * class ends the element.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalStatusReason1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalStatusReason1Code(String value) {
		super(value);
	}

	public ExternalStatusReason1Code() {// NOSONAR
		super();
	}

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// A value of length 0 fails here, and one of length 5 fails the next test. Both errors
		// include the parser's locator.
		if (this.value.length() < 1)
			throw new org.xml.sax.SAXParseException(
					"Min length of 1 undershoot.", parser.getLocator());
		if (this.value.length() > 4)
			throw new org.xml.sax.SAXParseException(
					"Max length of 4 exeeded.", parser.getLocator());
	}

}

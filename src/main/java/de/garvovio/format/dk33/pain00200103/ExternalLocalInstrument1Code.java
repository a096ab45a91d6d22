/*
 * String code element whose parsed value must be 1 to 35 characters long, checked after the base
 * class finishes parsing.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalLocalInstrument1Code(String value) {
		super(value);
	}

	public ExternalLocalInstrument1Code() {// NOSONAR
		super();
	}

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// An empty value fails here, and a 36-character value fails the next test. Both errors
		// report the parser's locator.
		if (this.value.length() < 1)
			throw new org.xml.sax.SAXParseException(
					"Min length of 1 undershoot.", parser.getLocator());
		if (this.value.length() > 35)
			throw new org.xml.sax.SAXParseException(
					"Max length of 35 exeeded.", parser.getLocator());
	}

}

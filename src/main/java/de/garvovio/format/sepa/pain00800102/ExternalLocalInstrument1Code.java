/*
 * String code limited to 1 to 35 characters, checked after the base class ends the element. An
 * empty value fails the minimum test and a longer one fails the maximum, each reported as a
 * SAXParseException at the parser's location.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalLocalInstrument1Code(String value) {
		super(value);
	}

	public ExternalLocalInstrument1Code() {
		super();
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Bounds are inclusive: a 35-character value passes and a 36-character one fails.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 35) throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
	}

}

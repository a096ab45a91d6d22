/*
 * Code element whose text must be 1 to 35 characters long, checked when the element ends.
 */
package de.garvovio.format.dk33.pain00800102;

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
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Length is counted in Java chars after the base handling; a 35-character value passes,
		// while a 36-character one throws a SAXParseException at the parser's location.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.",
					parser.getLocator());
		if (value.length() > 35)
			throw new SAXParseException("Max length of 35 exeeded.",
					parser.getLocator());
	}
}

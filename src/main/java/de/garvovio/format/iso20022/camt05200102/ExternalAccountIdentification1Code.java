/*
 * String element whose text is length-checked when its end tag is handled; anything outside 1 to 4
 * characters is rejected.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalAccountIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalAccountIdentification1Code(String value) {
		super(value);
	}

	public ExternalAccountIdentification1Code() {
		super();
	}

	/**
	 * Checks value only after the superclass end handling has run. "AB" passes, while an empty
	 * text or "ABCDE" throws SAXParseException at the parser's current location.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.",
					parser.getLocator());
		}
		if (value.length() > 4) {
			throw new SAXParseException("Max length of 4 exeeded.",
					parser.getLocator());
		}
	}
}

/*
 * Holds a code string whose length must be 1 to 5 characters, one more than the similar code
 * types, checked when its element ends. A value outside that range is rejected with a
 * SAXParseException carrying the parser's locator.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalClearingSystemIdentification1Code(String value) {
		super(value);
	}

	public ExternalClearingSystemIdentification1Code() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		// The checks run only after the superclass's endElement returns. Example: empty text fails
		// here, "ABCDEF" fails the next check, and "ABCDE" passes both.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.",
					parser.getLocator());
		}
		if (value.length() > 5) {
			throw new SAXParseException("Max length of 5 exeeded.",
					parser.getLocator());
		}
	}
}

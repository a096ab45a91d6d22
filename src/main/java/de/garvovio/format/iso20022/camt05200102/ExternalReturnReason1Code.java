/*
 * String element that applies an inclusive 1-to-4-character bound to its parsed text at the end of
 * the element.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalReturnReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalReturnReason1Code(String value) {
		super(value);
	}

	public ExternalReturnReason1Code() {
		super();
	}

	/**
	 * The superclass end handling comes first, and then the two checks run. For example, "AB"
	 * passes, while "" or "ABCDE" fails with the current locator.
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

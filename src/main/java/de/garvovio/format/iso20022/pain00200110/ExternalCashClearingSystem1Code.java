/*
 * String code element whose value must be 1 to 3 characters long, checked when the element closes.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalCashClearingSystem1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalCashClearingSystem1Code(String value) {
		super(value);
	}

	public ExternalCashClearingSystem1Code() {
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		// Runs after super.endElement. An empty value fails here, and a value such as "ABCD"
		// (length 4) fails the next check.
		if (value.length() < 1) {
			throw new org.xml.sax.SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 3) {
			throw new org.xml.sax.SAXParseException("Max length of 3 exeeded.", parser.getLocator());
		}
	}
}

/*
 * Simple string element that enforces a length of 1 to 4 characters when parsing reaches its end
 * tag.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalBankTransactionDomain1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalBankTransactionDomain1Code(String value) {
		super(value);
	}

	public ExternalBankTransactionDomain1Code() {
		super();
	}

	/**
	 * Any failure is reported as SAXParseException carrying the locator; for example, "ABCDE" has
	 * length 5 and triggers the maximum check after the superclass step.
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

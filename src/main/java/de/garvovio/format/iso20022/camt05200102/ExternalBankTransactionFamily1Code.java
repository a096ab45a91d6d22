/*
 * Wraps a string value and rejects parsed text shorter than 1 or longer than 4 characters at the
 * end of the element.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalBankTransactionFamily1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalBankTransactionFamily1Code(String value) {
		super(value);
	}

	public ExternalBankTransactionFamily1Code() {
		super();
	}

	/**
	 * The order matters: super.endElement runs before value is measured. The minimum check throws
	 * for empty text, and the maximum check throws for 5 or more characters.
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

/*
 * Holds a code string of 1 to 4 characters. The superclass stores the text, and endElement throws
 * during parsing when the length falls outside that range.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalPurpose1Code: Specifies the purpose of the credit transfer. */
public class ExternalPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalPurpose1Code(String value) {
		super(value);
	}

	public ExternalPurpose1Code() {}

	/**
	 * Checks run after super.endElement. A length of 0 fails the first test and a length of 5 or
	 * more fails the second. Lengths 1 through 4 pass, so "ABCD" is accepted.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// min length check
		if(value.length() < 1)
			throw new SAXParseException("Min length of 1" +" undershoot.", parser.getLocator());
		// max length check
		if(value.length() > 4)
			throw new SAXParseException("Max length of 4" +" exeeded.", parser.getLocator());
	}
}

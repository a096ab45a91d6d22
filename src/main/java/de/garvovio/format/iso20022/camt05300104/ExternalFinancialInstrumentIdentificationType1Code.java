/*
 * Holds a code string of 1 to 4 characters as a schema element. The superclass stores the text,
 * which is either given to the constructor or read while parsing, and endElement rejects any
 * length outside that range.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalFinancialInstrumentIdentificationType1Code: Type of financial instrument expressed as an ISO code. */
public class ExternalFinancialInstrumentIdentificationType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalFinancialInstrumentIdentificationType1Code(String value) {
		super(value);
	}

	public ExternalFinancialInstrumentIdentificationType1Code() {}

	/**
	 * The length checks run only after super.endElement returns. An empty value (length 0) or
	 * "ABCDE" (length 5) raises a SAXParseException at the parser's current location, while "ABCD"
	 * passes.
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

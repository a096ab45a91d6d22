package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalFinancialInstitutionIdentification1Code: Code to identify a financial institution or a branch of a financial institution. */
public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Creating an instance through this constructor runs no length check; the 1 to 4 bound is
	 * enforced only when parsing.
	 */
	public ExternalFinancialInstitutionIdentification1Code(String value) {
		super(value);
	}

	public ExternalFinancialInstitutionIdentification1Code() {}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The length checks run only after super.endElement, so they see the finished text value;
		// lengths 1 to 4 pass, so "ABCDE" (5) or an empty element fails parsing at the parser's
		// current location.
		super.endElement(parser);
		// min length check
		if(value.length() < 1)
			throw new SAXParseException("Min length of 1" +" undershoot.", parser.getLocator());
		// max length check
		if(value.length() > 4)
			throw new SAXParseException("Max length of 4" +" exeeded.", parser.getLocator());
	}
}

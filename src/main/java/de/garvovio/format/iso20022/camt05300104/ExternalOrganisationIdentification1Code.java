/*
 * Holds a 1-to-4-character code as a parsed or constructed string element. The superclass keeps
 * the text, and the override below checks its length once the element has ended.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalOrganisationIdentification1Code: Specifies the identification scheme for an organisation id. */
public class ExternalOrganisationIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalOrganisationIdentification1Code(String value) {
		super(value);
	}

	public ExternalOrganisationIdentification1Code() {}

	/**
	 * Calls super.endElement first, then tests the length. "" fails the minimum check and "ABCDEF"
	 * (6) fails the maximum check, each with the parser's locator. "X" (1) and "WXYZ" (4) are both
	 * accepted.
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

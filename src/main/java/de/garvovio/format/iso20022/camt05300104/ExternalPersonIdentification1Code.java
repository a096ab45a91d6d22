/*
 * Holds a code string limited to 1 to 4 characters. The value comes from the constructor or from
 * parsing through the superclass, and the length is enforced when the element ends.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalPersonIdentification1Code: Specifies the identification scheme for a private person id. */
public class ExternalPersonIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalPersonIdentification1Code(String value) {
		super(value);
	}

	public ExternalPersonIdentification1Code() {}

	/**
	 * Lengths are checked only after the superclass has handled the element end. For example,
	 * "ABCDE" has length 5, which is greater than 4, so a SAXParseException is thrown. "ABC" has
	 * length 3 and passes both bounds.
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

/*
 * Holds a code string bounded to 1 to 4 characters. The superclass stores the text, and this class
 * adds the length check when parsing ends.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalReturnReason1Code: Specifies the reason to return the funds. */
public class ExternalReturnReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalReturnReason1Code(String value) {
		super(value);
	}

	public ExternalReturnReason1Code() {}

	/**
	 * super.endElement runs first, then the bounds are tested. With "AB" (2) both bounds pass.
	 * With "ABCDE" (5) the maximum test fails and the parse stops with the parser's locator.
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

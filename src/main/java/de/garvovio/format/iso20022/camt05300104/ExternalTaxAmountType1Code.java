/*
 * Holds a code string of 1 to 4 characters as a schema element. The superclass stores the text,
 * and endElement enforces the allowed length.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalTaxAmountType1Code: Specifies the type of tax amount. */
public class ExternalTaxAmountType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalTaxAmountType1Code(String value) {
		super(value);
	}

	public ExternalTaxAmountType1Code() {}

	/**
	 * The checks follow super.endElement. A length of 0 breaks the minimum, and lengths above 4,
	 * such as 6 for "ABCDEF", break the maximum. Either case throws a SAXParseException at the
	 * current location.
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

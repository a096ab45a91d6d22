/*
 * Holds one code value and fails parsing when its length falls outside 1 to 4 characters.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalTaxAmountType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalTaxAmountType1Code(String value) {
		super(value);
	}

	public ExternalTaxAmountType1Code() {
		super();
	}

	/**
	 * The checks run minimum first, then maximum, each throwing with the parser's locator so the
	 * error points at the offending element.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());

	}
}

package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** An element of type 'ExternalCashAccountType1Code' */
public class ExternalCashAccountType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/** @param value value of the element */
	public ExternalCashAccountType1Code(String value) { super(value); }

	/**
	 * A new element with empty value.
	 */
	public ExternalCashAccountType1Code() {}

	/**
	 * Length is checked after the superclass has finished the text value.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The value must be 1 to 4 characters long. An empty value fails here, and more than 4
		// characters fail at the next line.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}

}

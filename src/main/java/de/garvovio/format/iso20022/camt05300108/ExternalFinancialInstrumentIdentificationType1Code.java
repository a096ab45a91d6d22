/*
 * A string element type that enforces a length of 1 to 4 characters on its value when the element
 * ends.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstrumentIdentificationType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalFinancialInstrumentIdentificationType1Code(String value) {
		super(value);
	}

	public ExternalFinancialInstrumentIdentificationType1Code() {
		super();
	}

	/**
	 * This still overrides the base class's end hook even without the annotation, so parsing runs
	 * these checks after the inherited handling; "ABCDE" fails on its length of 5.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());

	}
}

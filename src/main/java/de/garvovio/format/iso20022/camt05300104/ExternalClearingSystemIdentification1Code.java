/*
 * String element whose text, checked when the element closes, must be one to five characters long,
 * with a SAXParseException at the parser's location otherwise.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** An element of type 'ExternalClearingSystemIdentification1Code' */
public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	/** @param value value of the element */
	public ExternalClearingSystemIdentification1Code(String value) { super(value); }

	/**
	 * A new element with empty value.
	 */
	public ExternalClearingSystemIdentification1Code() {}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Empty text, length 0, is rejected first.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// The cap is five characters: "ABCDE" passes, while "ABCDEF", length 6, is rejected.
		if (value.length() > 5) throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
	}

}

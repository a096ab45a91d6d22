/*
 * Holds a code string restricted to 1 to 4 characters. The superclass stores the text, whether
 * constructed or parsed, and endElement rejects any length outside that range.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalTechnicalInputChannel1Code: External technical input channel 1 code */
public class ExternalTechnicalInputChannel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalTechnicalInputChannel1Code(String value) {
		super(value);
	}

	public ExternalTechnicalInputChannel1Code() {}

	/**
	 * Runs after the superclass has handled the element end. "" (0) and "ABCDE" (5) throw a
	 * SAXParseException that carries the parser's locator, and "ABCD" (4) is accepted.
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

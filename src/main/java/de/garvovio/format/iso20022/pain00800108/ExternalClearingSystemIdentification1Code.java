package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalClearingSystemIdentification1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 5 
 */
public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalClearingSystemIdentification1Code object from arguments.
	 */
	public ExternalClearingSystemIdentification1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalClearingSystemIdentification1Code object.
	 */
	public ExternalClearingSystemIdentification1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass fills value before the length is checked.
		super.endElement(parser);
		// Rejects an empty value; one character is the minimum.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// Five is the limit here, one more than most External codes: "ABCDE" passes, while
		// "ABCDEF" fails.
		if (value.length()>5) {
			throw new SAXParseException("Max length of 5 exeeded.",parser.getLocator());
		}
	}
}

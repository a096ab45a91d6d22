package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalPersonIdentification1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalPersonIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalPersonIdentification1Code object from arguments.
	 */
	public ExternalPersonIdentification1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalPersonIdentification1Code object.
	 */
	public ExternalPersonIdentification1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass fills value before the length checks.
		super.endElement(parser);
		// Rejects the empty string; one character is the minimum.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// The range is 1 to 4 chars: "ABCD" passes, while "ABCDE" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

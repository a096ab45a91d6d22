package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalMandateSetupReason1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalMandateSetupReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalMandateSetupReason1Code object from arguments.
	 */
	public ExternalMandateSetupReason1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalMandateSetupReason1Code object.
	 */
	public ExternalMandateSetupReason1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass populates value before its length is checked.
		super.endElement(parser);
		// Rejects an empty element; at least one character is required.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// Bounds are 1 to 4 chars: "ABCD" passes, while "ABCDE" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalPurpose1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalPurpose1Code object from arguments.
	 */
	public ExternalPurpose1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalPurpose1Code object.
	 */
	public ExternalPurpose1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass sets value before it is measured.
		super.endElement(parser);
		// An empty code is rejected; the minimum is one char.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// Four chars is the cap: "ABCD" passes, while "ABCDE" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

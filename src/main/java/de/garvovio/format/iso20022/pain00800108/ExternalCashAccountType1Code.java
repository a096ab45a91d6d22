package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalCashAccountType1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalCashAccountType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalCashAccountType1Code object from arguments.
	 */
	public ExternalCashAccountType1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalCashAccountType1Code object.
	 */
	public ExternalCashAccountType1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the text to be checked.
		super.endElement(parser);
		// Rejects an empty element; at least one character is required.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// Four is the upper limit: "CACC" passes, while a five-character value fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

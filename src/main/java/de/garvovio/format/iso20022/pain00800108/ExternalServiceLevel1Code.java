package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalServiceLevel1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalServiceLevel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalServiceLevel1Code object from arguments.
	 */
	public ExternalServiceLevel1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalServiceLevel1Code object.
	 */
	public ExternalServiceLevel1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the full text.
		super.endElement(parser);
		// Rejects an empty element with a located parse error.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// The allowed range is 1 to 4 chars: "ABCD" passes, while "ABCDE" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalAccountIdentification1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalAccountIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalAccountIdentification1Code object from arguments.
	 */
	public ExternalAccountIdentification1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalAccountIdentification1Code object.
	 */
	public ExternalAccountIdentification1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass fills value first; the length checks below depend on it.
		super.endElement(parser);
		// An empty element is rejected even though the length limit alone would allow it.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// Length counts chars: "ABCD" passes, while "ABCDE" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

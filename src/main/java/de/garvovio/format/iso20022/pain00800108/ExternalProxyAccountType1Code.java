package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalProxyAccountType1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalProxyAccountType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalProxyAccountType1Code object from arguments.
	 */
	public ExternalProxyAccountType1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalProxyAccountType1Code object.
	 */
	public ExternalProxyAccountType1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass populates value first; both checks depend on it.
		super.endElement(parser);
		// An empty element fails even though no pattern is enforced.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// Only the length is limited, to 4 chars: "ABCD" passes, while five characters fail.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

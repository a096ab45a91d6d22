package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalGarnishmentType1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalGarnishmentType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalGarnishmentType1Code object from arguments.
	 */
	public ExternalGarnishmentType1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalGarnishmentType1Code object.
	 */
	public ExternalGarnishmentType1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass fills value first so that the length is measured on the full text.
		super.endElement(parser);
		// An empty element is not allowed.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// The limit is four chars: "ABCD" passes, while "ABCDE" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

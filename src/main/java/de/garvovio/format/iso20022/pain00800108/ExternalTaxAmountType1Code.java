package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalTaxAmountType1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalTaxAmountType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalTaxAmountType1Code object from arguments.
	 */
	public ExternalTaxAmountType1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalTaxAmountType1Code object.
	 */
	public ExternalTaxAmountType1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass populates value before the bounds are checked.
		super.endElement(parser);
		// An empty value is rejected; one char is required.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// At most four chars: "ABCD" passes, while a five-char code fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

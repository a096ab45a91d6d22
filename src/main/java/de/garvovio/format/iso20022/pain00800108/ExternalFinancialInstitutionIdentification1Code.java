package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalFinancialInstitutionIdentification1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalFinancialInstitutionIdentification1Code object from arguments.
	 */
	public ExternalFinancialInstitutionIdentification1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalFinancialInstitutionIdentification1Code object.
	 */
	public ExternalFinancialInstitutionIdentification1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass populates value before the bounds below are checked.
		super.endElement(parser);
		// Rejects the empty string; the minimum length is one character.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// The allowed length is 1 to 4: "ABCD" passes, while five characters raise a parse error.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

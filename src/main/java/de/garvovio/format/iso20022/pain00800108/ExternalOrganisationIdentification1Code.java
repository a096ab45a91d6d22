package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalOrganisationIdentification1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalOrganisationIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalOrganisationIdentification1Code object from arguments.
	 */
	public ExternalOrganisationIdentification1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalOrganisationIdentification1Code object.
	 */
	public ExternalOrganisationIdentification1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first so that value holds the text.
		super.endElement(parser);
		// An empty code is rejected with the parser's location.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// At most four chars: "ABCD" passes, while a five-character value raises an error.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

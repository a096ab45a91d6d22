package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalDocumentLineType1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalDocumentLineType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalDocumentLineType1Code object from arguments.
	 */
	public ExternalDocumentLineType1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalDocumentLineType1Code object.
	 */
	public ExternalDocumentLineType1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// Must run first so that value is populated before the length checks.
		super.endElement(parser);
		// An empty code is rejected; at least one character is needed.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// At most 4 chars: "ABCD" passes, while "ABCDE" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

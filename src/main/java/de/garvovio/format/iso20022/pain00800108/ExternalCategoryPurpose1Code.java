package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalCategoryPurpose1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 4 
 */
public class ExternalCategoryPurpose1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalCategoryPurpose1Code object from arguments.
	 */
	public ExternalCategoryPurpose1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalCategoryPurpose1Code object.
	 */
	public ExternalCategoryPurpose1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass sets value before the length is checked.
		super.endElement(parser);
		// An empty code is refused with a located parse error.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// The allowed range is 1 to 4 chars: "SUPP" passes, while "SUPPL" fails.
		if (value.length()>4) {
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
		}
	}
}

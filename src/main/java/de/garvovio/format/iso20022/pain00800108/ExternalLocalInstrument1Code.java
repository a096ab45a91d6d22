package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element ExternalLocalInstrument1Code from XML schema TypeDefinition.
 * Min length: 1, max length: 35 
 */
public class ExternalLocalInstrument1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs a ExternalLocalInstrument1Code object from arguments.
	 */
	public ExternalLocalInstrument1Code(String value) {
		super(value);
	}

	/**
	 * Constructs a ExternalLocalInstrument1Code object.
	 */
	public ExternalLocalInstrument1Code() {
	}

	/**
	 * Checks the minimum and maximum length.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass sets value before the checks below read it.
		super.endElement(parser);
		// An empty code is rejected even though the upper bound is large.
		if (value.length()<1) {
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		}
		// This code allows up to 35 chars, far more than the 4 of its siblings; a 36-char value
		// fails.
		if (value.length()>35) {
			throw new SAXParseException("Max length of 35 exeeded.",parser.getLocator());
		}
	}
}

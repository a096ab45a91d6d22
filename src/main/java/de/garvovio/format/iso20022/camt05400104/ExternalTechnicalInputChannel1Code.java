/*
 * Keeps a code string and rejects it at the end of its element unless it has between 1 and 4
 * characters.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalTechnicalInputChannel1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalTechnicalInputChannel1Code(String value) {
		super(value);
	}

	public ExternalTechnicalInputChannel1Code() {
		super();
	}

	/**
	 * super.endElement must run before the checks; a two-character value passes, while an empty
	 * one fails the minimum check.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (value.length()<1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length()>4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());

	}
}

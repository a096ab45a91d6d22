/*
 * Holds a short code string, from 1 to 4 characters, as a schema element. The superclass supplies
 * storage and parsing, and the override validates the length.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ExternalReportingSource1Code: External reporting source 1 code */
public class ExternalReportingSource1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalReportingSource1Code(String value) {
		super(value);
	}

	public ExternalReportingSource1Code() {}

	/**
	 * Only after the superclass ends the element is the length compared with 1 and 4. An empty
	 * value and a 5-character value such as "ABCDE" are both rejected with a SAXParseException.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// min length check
		if(value.length() < 1)
			throw new SAXParseException("Min length of 1" +" undershoot.", parser.getLocator());
		// max length check
		if(value.length() > 4)
			throw new SAXParseException("Max length of 4" +" exeeded.", parser.getLocator());
	}
}

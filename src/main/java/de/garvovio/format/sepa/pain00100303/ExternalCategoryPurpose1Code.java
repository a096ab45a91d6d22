/*
 * A string code whose length must be from 1 to 4 characters. The limits are checked when the
 * element ends, after the superclass handling has run.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalCategoryPurpose1Code
extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	public ExternalCategoryPurpose1Code(String value) { super(value); }
	public ExternalCategoryPurpose1Code() { }
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Example: an empty value, length 0, fails the first check, while "ABCD", length 4, passes
		// both checks.
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 4) throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
}

/*
 * A string element whose text must be between 1 and 4 characters long, checked once parsing has
 * set the value.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalCategoryPurpose1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalCategoryPurpose1Code(String value) {
		super(value);
	}
	
	public ExternalCategoryPurpose1Code() {
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Length is counted in Java chars, so "AB" (2) passes, while "" (0) and "ABCDE" (5) each
		// throw a SAXParseException.
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}

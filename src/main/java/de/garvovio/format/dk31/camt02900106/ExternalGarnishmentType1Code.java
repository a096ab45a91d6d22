/*
 * A string element restricted to 1 to 4 characters, with the check made after parsing sets its
 * value.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalGarnishmentType1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalGarnishmentType1Code(String value) {
		super(value);
	}
	
	public ExternalGarnishmentType1Code() {
	}

	@Override protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// For example, "" throws the undershoot error and "ABCDE" throws the exceeded error, while
		// "AB" passes both.
		if (value.length() < 1) { throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator()); }
		if (value.length() > 4) { throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator()); }
	}

}

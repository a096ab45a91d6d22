/*
 * Text element whose content must be 1 to 1025 characters long, checked when its closing tag is
 * parsed.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max1025Text extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max1025Text(String value) { super(value); }
	public Max1025Text() {}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after super.endElement; an empty element (length 0) fails the first test and 1026
		// characters fail the second.
		if (value.length() < 1) throw new SAXException("Min length of 1 undershoot.");
		if (value.length() > 1025) throw new SAXException("Max length of 1025 exeeded.");
	}
}

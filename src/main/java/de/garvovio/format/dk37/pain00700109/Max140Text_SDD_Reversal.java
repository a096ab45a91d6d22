/*
 * Narrows Max140Text: after the inherited 1 to 140 check, a second check caps the value at 70
 * characters, so 1 to 70 is the range that actually holds.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max140Text_SDD_Reversal extends Max140Text {
	private static final long serialVersionUID = 1L;

	public Max140Text_SDD_Reversal(String value) {
		super(value);
	}

	public Max140Text_SDD_Reversal() {
	}




	@Override
	protected void endElement(ElementParser parser) throws  SAXException {
		super.endElement(parser);
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// A 100-character value passes the parent's 140 limit but fails here.
		if (value.length() > 70) throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());

	}
}

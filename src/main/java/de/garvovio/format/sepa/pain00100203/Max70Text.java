/*
 * Text element whose value must be 1 to 70 characters long, checked when the element ends during
 * parsing.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max70Text(String value) {
		super(value);
	}

	public Max70Text() {
	}

	@Override
	protected void endElement(ElementParser parser)
	throws SAXException {
		super.endElement(parser);
		// The tests run on value after super.endElement. An empty string fails the minimum and a
		// 71-character string fails the maximum, both as SAXParseException at the parser's
		// location.
		if (value.length() < 1) {
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 70) {
			throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
		}
	}

}

/*
 * Accepts a text element only when its value is one of two codes, HIGH or NORM, and checks this
 * once the element ends.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Priority2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Priority2Code(String value) {
		super(value);
	}

	public Priority2Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The set lookup is exact and case-sensitive, so "norm" or " HIGH" fails. A null value is
		// not in the set either and is rejected. The locator ties the error to its place in the
		// input.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed",
					parser.getLocator());
		}
	}
}

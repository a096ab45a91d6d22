/*
 * Holds a priority code string and rejects any value other than HIGH or NORM when parsing of the
 * element ends.
 */
package de.garvovio.format.sepa.pain00100103;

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
		// The base call runs first so that value holds the parsed text. The check is
		// case-sensitive, so "high" fails, and a null value also fails because contains returns
		// false for it.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

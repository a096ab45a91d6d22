/*
 * String element that, after the superclass end handling, accepts only SLEV from a one-entry set
 * and throws SAXParseException with the parser's locator for anything else.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Charge bearer code, only SLEV is allowed.
 */
public class ChargeBearerTypeSEPACode extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ChargeBearerTypeSEPACode(String value) {
		super(value);
	}
	public ChargeBearerTypeSEPACode() {
	}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("SLEV");
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Adding an entry to ALLOWED_VALUES widens what is accepted; the message carries the
		// rejected value, for example Value 'ABC' not allowed.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}

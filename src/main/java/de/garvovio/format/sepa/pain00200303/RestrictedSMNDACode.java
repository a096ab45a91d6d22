/*
 * Accepts a single allowed code, SMNDA. Any other parsed value makes endElement throw a
 * SAXParseException.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RestrictedSMNDACode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedSMNDACode(String value) {
		super(value);
	}

	public RestrictedSMNDACode() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(1);
		ALLOWED_VALUES.add("SMNDA");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// value is checked after the base class's end handling. Any text other than SMNDA, and
		// also a null value, throws, with the parser's locator giving the position.
		if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value
				+ "' not allowed", parser.getLocator());
	}

}

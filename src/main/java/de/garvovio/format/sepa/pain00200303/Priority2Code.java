/*
 * Restricts a parsed string to one of two codes, HIGH or NORM. Any other text is rejected with a
 * SAXParseException when the element closes.
 */
package de.garvovio.format.sepa.pain00200303;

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
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES;

	static {
		ALLOWED_VALUES = new HashSet<String>(2);
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The base class's end handling runs first, then value is looked up in the set. A null
		// value is never in the set and also fails, and the locator places the error in the
		// document.
		if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value
				+ "' not allowed", parser.getLocator());
	}

}

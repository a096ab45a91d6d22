/*
 * Restricts a string element to two priority codes and checks the text once parsing of the element
 * ends.
 */
package de.garvovio.format.iso20022.pain00200110;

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

	/**
	 * Only endElement consults this set; a value passed to the String constructor is not checked.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base endElement runs before the lookup. Anything else, such as "LOW", lowercase
		// "high" or null, throws with the parser's locator.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
}

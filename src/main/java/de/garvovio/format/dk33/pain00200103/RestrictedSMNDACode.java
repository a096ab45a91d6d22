/*
 * Holds a code string that must equal SMNDA exactly once parsing has set its value.
 */
package de.garvovio.format.dk33.pain00200103;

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
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1); 
	
	static {
		ALLOWED_VALUES.add("SMNDA");
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		super.endElement(parser);
		// Any other text, such as "smnda" or "SMNDA " with a trailing space, raises a
		// SAXParseException carrying the parser's locator. A null value also fails, because
		// HashSet.contains returns false for it.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}


}

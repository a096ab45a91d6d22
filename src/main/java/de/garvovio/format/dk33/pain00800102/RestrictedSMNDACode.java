/*
 * Accepts only the string SMNDA. After the base class closes the element, any other value fails
 * with a SAXParseException that carries the parser's locator.
 */
package de.garvovio.format.dk33.pain00800102;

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
	}	
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
	static {
		ALLOWED_VALUES.add("SMNDA");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so "smnda" fails; a null value also fails,
		// because HashSet.contains(null) is false here.
		if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
	}
	
}

/*
 * Limits an authentication entity code to three fixed values, checked when the element ends.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AuthenticationEntity1Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public AuthenticationEntity1Code(String value) {
		super(value);
	}
	
	public AuthenticationEntity1Code() { }
	
	/**
	 * Filled once by the static block. Membership is an exact, case-sensitive string match, so
	 * "MERC" passes and "Merc" fails.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("AGNT");
		ALLOWED_VALUES.add("ICCD");
		ALLOWED_VALUES.add("MERC");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the inherited end handling. A value outside the set raises a
		// SAXParseException that uses the parser's locator for its position.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

/*
 * Limits an authentication method code to eleven fixed values, checked when the element ends. The
 * value is valid only if the exact string is one of the set's entries.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AuthenticationMethod1Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public AuthenticationMethod1Code(String value) {
		super(value);
	}
	
	public AuthenticationMethod1Code() { }
	
	/**
	 * Initial capacity 11 matches the eleven codes added below. Membership is an exact,
	 * case-sensitive match, so "MANU" passes while "manu" or an empty string fail.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(11);
	static {
		ALLOWED_VALUES.add("BYPS");
		ALLOWED_VALUES.add("CPSG");
		ALLOWED_VALUES.add("FPIN");
		ALLOWED_VALUES.add("MANU");
		ALLOWED_VALUES.add("MERC");
		ALLOWED_VALUES.add("NPIN");
		ALLOWED_VALUES.add("PPSG");
		ALLOWED_VALUES.add("SCNL");
		ALLOWED_VALUES.add("SCRT");
		ALLOWED_VALUES.add("SNCT");
		ALLOWED_VALUES.add("UKNW");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the inherited end handling. A value outside the set raises a
		// SAXParseException with the parser's locator, so the error can report where in the input
		// it occurred.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

/*
 * Code text that must be one of three fixed values once parsed. A value outside the set, or a null
 * value, raises a SAXParseException located at the parser's current position.
 */
package de.garvovio.format.iso20022.camt05300108;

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

	public AuthenticationEntity1Code() {
	}
	
	
	/**
	 * The set is written only in the static initializer, so each instance checks against the same
	 * three values.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add( "AGNT");
		ALLOWED_VALUES.add( "ICCD");
		ALLOWED_VALUES.add( "MERC");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Case matters here: "merc" would not match "MERC".
		if( !ALLOWED_VALUES.contains(value) )
			throw new SAXParseException( "Value '" +value+ "' not allowed", parser.getLocator());
	}
}

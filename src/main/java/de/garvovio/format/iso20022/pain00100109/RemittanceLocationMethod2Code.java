/*
 * Restricts a string element to six delivery-method codes, checked when parsing of the element
 * finishes.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Coded method used to deliver the remittance advice information.
 * 
 */
public class RemittanceLocationMethod2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RemittanceLocationMethod2Code(String value) {
		super(value);
	}

	public RemittanceLocationMethod2Code() {
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check runs after the base handling; any value outside the set, for example 'MAIL' or
		// a null value, stops parsing with a SAXParseException at the parser's location.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}

	private static final HashSet<String> ALLOWED_VALUES =
			new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("EDIC");
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("POST");
		ALLOWED_VALUES.add("SMSM");
		ALLOWED_VALUES.add("URID");
	}
}

/*
 * Reads one string code and throws a SAXException when the element ends if the value is not among
 * the six listed below. The no-argument constructor is the one RemittanceLocation2's createChild
 * uses.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/** Definition a canonical value for the RemittanceLocationMethod2Code */
public class RemittanceLocationMethod2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public RemittanceLocationMethod2Code(String value) {
		super(value);
	}

	public RemittanceLocationMethod2Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("EDIC");
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("POST");
		ALLOWED_VALUES.add("SMSM");
		ALLOWED_VALUES.add("URID");
	}

	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The set lookup is exact and runs after super.endElement. The value held at that point
		// must equal a listed code character for character, and a null value fails too.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");
	}
}

/*
 * Limits a string element to a fixed set of four payment method codes, which is checked once the
 * element's text has been read.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod4Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public PaymentMethod4Code(String value) {
		super(value);
	}

	public PaymentMethod4Code() {
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("CHK");
		ALLOWED_VALUES.add("DD");
		ALLOWED_VALUES.add("TRA");
		ALLOWED_VALUES.add("TRF");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check runs after super.endElement and tests the inherited value against the set. A
		// value outside the set, such as "CHQ", or a null value, for which HashSet.contains
		// returns false here, ends parsing with a SAXParseException at the parser's current
		// location.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

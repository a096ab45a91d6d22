/*
 * Holds a payment method code as text and, at the end of its element, rejects any value outside
 * the four codes CHK, DD, TRA and TRF.
 */
package de.garvovio.format.iso20022.pain00200103;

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
		super();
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
		// The base class runs first so that value holds the parsed text before the check. The
		// match is exact and case-sensitive, so "dd" or an empty string raises a SAXParseException
		// carrying the parser's current location.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
}

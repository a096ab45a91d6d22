/*
 * Holds a payment-method code as text and, when parsing ends, rejects any value other than CHK,
 * TRA or TRF.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PaymentMethod3Code(String value) {
		super(value);
	}

	public PaymentMethod3Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);

	static {
		ALLOWED_VALUES.add("CHK");
		ALLOWED_VALUES.add("TRA");
		ALLOWED_VALUES.add("TRF");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The base handling runs first; a value outside the set, null included, raises a
		// SAXParseException that carries the parser's locator.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}

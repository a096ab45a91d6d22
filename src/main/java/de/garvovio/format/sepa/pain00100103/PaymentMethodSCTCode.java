/*
 * A string element for the payment method code that, once the base class finishes reading the
 * text, rejects any value other than TRF with a parse error carrying the parser's location.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethodSCTCode extends SimpleStringElement {

	private static final long serialVersionUID = 1;

	public PaymentMethodSCTCode(String value) {
		super(value);
	}

	public PaymentMethodSCTCode() {
		super();
	}

	/**
	 * Sized for its single allowed code; further codes would be added in the static block below.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("TRF");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The check reads value, so it runs after the base class's end handling.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}

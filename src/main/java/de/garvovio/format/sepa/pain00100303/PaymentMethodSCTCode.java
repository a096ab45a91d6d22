/*
 * A string code element that accepts only the values in ALLOWED_VALUES, and rejects anything else
 * when its end tag is parsed.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethodSCTCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PaymentMethodSCTCode(String value) {
		super(value);
	}

	public PaymentMethodSCTCode() {
	}

	/**
	 * Filled once in the static block below, and holds the single entry "TRF".
	 */
	private static final HashSet<String> ALLOWED_VALUES;
	static {
		ALLOWED_VALUES = new HashSet<String>(1);
		ALLOWED_VALUES.add("TRF");
	}

	protected void endElement(ElementParser xmlHandler) throws SAXException {
		// The superclass call runs first, and the membership check then uses the inherited value
		// field. A value not in the set, including null, makes contains return false and raises a
		// SAXParseException with the parser's location.
		super.endElement(xmlHandler);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", xmlHandler.getLocator());
	}
}

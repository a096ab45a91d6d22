/*
 * Holds one string element whose text must be one of three fixed codes; the base class parses the
 * text, and the end-of-element hook rejects anything outside the set with a SAXException.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class PaymentMethod3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PaymentMethod3Code(String value) {
		super(value);
	}

	public PaymentMethod3Code() {
		super();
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
		// The match is exact and case-sensitive, so "chk" fails; a null value also fails because
		// null is never added to the set.
		if (ALLOWED_VALUES.contains(value)) {
			// OK
		} else {
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}
}

/*
 * Checks a text element against three payment method codes, CHK, TRA and TRF, once its content has
 * been read, and rejects any other value with a SAXException that names it.
 */
package de.garvovio.format.iso20022.pain00100103;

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

	/**
	 * Sized for the three codes. Lookup is exact and case-sensitive, so "trf" and " TRF" fail. A
	 * null value also fails, because HashSet.contains(null) is false for this set.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("CHK");
		ALLOWED_VALUES.add("TRA");
		ALLOWED_VALUES.add("TRF");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The superclass step runs first, so the membership test sees the element's finished
		// value.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXException("Value '" + value + "' not allowed");					
		}
	}
	
}

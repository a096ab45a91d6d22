/*
 * Restricts a payment method code to the single allowed value TRF. The value is checked after the
 * inherited end-of-element handling, and any other value aborts parsing with a SAXException that
 * quotes it.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class PaymentMethod3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PaymentMethod3Code(String value) { super(value); }
	public PaymentMethod3Code() { }
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
	static {
		ALLOWED_VALUES.add("TRF");
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Only an exact match passes, so "trf" or "TRF " fails.
		if (!ALLOWED_VALUES.contains(this.value)) {
			throw new SAXException("Value '" + this.value + "' not allowed");
		}
	}
}

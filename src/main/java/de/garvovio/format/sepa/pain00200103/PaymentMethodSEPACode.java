/*
 * Parses a payment method code and accepts only DD or TRF. Any other text is rejected with a parse
 * error that carries the current input location.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethodSEPACode extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;
	
	public PaymentMethodSEPACode(String value) {
		super(value);
	}
	
	public PaymentMethodSEPACode() {
		
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	
	static {
		ALLOWED_VALUES.add("DD");
		ALLOWED_VALUES.add("TRF");
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check runs after super.endElement, once value is settled. HashSet matching is exact,
		// so "trf" or " TRF" fails. A value passed to the String constructor is not checked here.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

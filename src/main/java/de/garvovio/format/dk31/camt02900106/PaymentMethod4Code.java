/*
 * Holds a payment method code as a string and, once its element ends, rejects any value other than
 * CHK, DD, TRA or TRF.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the payment method.
 *
 */
public class PaymentMethod4Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The value given here is not checked; only endElement checks it.
	 */
	public PaymentMethod4Code(String value) {
		super(value);
	}
	
	public PaymentMethod4Code() {
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	
	static {
		ALLOWED_VALUES.add("CHK"); //CHECK
		ALLOWED_VALUES.add("DD"); //DIRECT DEBIT
		ALLOWED_VALUES.add("TRA"); //TRANSFERS TO ACCOUNT
		ALLOWED_VALUES.add("TRF"); //CREDIT TRANSFER
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// For example, "TRF" passes, while "trf" or "XYZ" throws SAXParseException carrying the
		// parser's locator.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
}

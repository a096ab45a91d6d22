/*
 * Holds a cancellation rejection reason code as a string and, once its element ends, rejects any
 * value outside a fixed set of eight codes.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the reason of the cancellation request rejection.
 *
 */
public class PaymentCancellationRejection2Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Building from a string does not check the value; only endElement does.
	 */
	public PaymentCancellationRejection2Code(String value) {
		super(value);
	}
	
	public PaymentCancellationRejection2Code() {
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);
	
	static {
		ALLOWED_VALUES.add("AC04"); //ClosedAccountNumber
		ALLOWED_VALUES.add("AGNT"); //IncorrectAgent
		ALLOWED_VALUES.add("AM04"); //InsufficientFunds
		ALLOWED_VALUES.add("ARDT"); //AlreadyReturned
		ALLOWED_VALUES.add("CUST");
		ALLOWED_VALUES.add("LEGL"); //LegalDecision
		ALLOWED_VALUES.add("NOAS"); //NoAnswerFromCustomer
		ALLOWED_VALUES.add("NOOR"); //NoOriginalTransaction
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so "ac04" fails where "AC04" passes, and a null
		// value fails because HashSet.contains(null) is false here.
		if (!ALLOWED_VALUES.contains(value)) {
			// The parser's locator goes into the exception so the error points at the element's
			// place in the input.
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}
}

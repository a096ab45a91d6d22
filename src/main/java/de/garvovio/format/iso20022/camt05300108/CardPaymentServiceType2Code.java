/*
 * Holds an additional-service code for a card payment as text and checks it, when parsing of the
 * element ends, against eleven fixed codes, throwing a SAXParseException with the parser's
 * location on a mismatch.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies an additional service related to a card payment.
 *
 */
public class CardPaymentServiceType2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public CardPaymentServiceType2Code(String value) {
		super(value);
	}

	public CardPaymentServiceType2Code() {
	}
	
	/**
	 * Initial capacity matches the eleven codes added below; the set is filled once, when the
	 * class loads, and only read afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(11);
	
	static {
		ALLOWED_VALUES.add("AGGR");
		ALLOWED_VALUES.add("DCCV");
		ALLOWED_VALUES.add("GRTT");
		ALLOWED_VALUES.add("INSP");
		ALLOWED_VALUES.add("LOYT");
		ALLOWED_VALUES.add("NRES");
		ALLOWED_VALUES.add("PUCO");
		ALLOWED_VALUES.add("RECP");
		ALLOWED_VALUES.add("SOAF");
		ALLOWED_VALUES.add("UNAF");
		ALLOWED_VALUES.add("VCAU");
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

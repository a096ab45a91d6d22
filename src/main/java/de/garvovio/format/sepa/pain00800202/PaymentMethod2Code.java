/*
 * Holds the payment method code and, during parsing, rejects any value other than DD.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

// Specifies the means of payment that will be used to move the amount of money.
public class PaymentMethod2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public PaymentMethod2Code(String value) {
		super(value);
	}
	
	public PaymentMethod2Code() {
	}

	/**
	 * The set holds the one permitted code, so a single lookup decides validity.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("DD");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base call runs first so value holds the parsed text before the check. A null value
		// fails too, since the set contains no null. The error carries the parser's locator.
		super.endElement(parser);
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

/*
 * Restricts a parsed string element to the entries of ALLOWED_VALUES, which holds only "DD".
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	/**
	 * A value passed here is not checked; only parsing goes through endElement.
	 */
	public PaymentMethod2Code(String value) {
		super(value);
	}
	
	public PaymentMethod2Code() {
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
	static {
		ALLOWED_VALUES.add("DD");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
	
}

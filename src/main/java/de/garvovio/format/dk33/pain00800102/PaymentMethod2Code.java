/*
 * Models a string element whose parsed text must be DD. endElement lets the superclass finish the
 * value first and then rejects any other text with a SAXParseException that carries the parser's
 * locator. Text passed to the String constructor does not go through this check.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod2Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;

	public PaymentMethod2Code(String text) {
		super(text);
	}

	/**
	 * Parser constructor
	 */
	public PaymentMethod2Code() {
		super();
	}
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static {
		ALLOWED_VALUES.add("DD");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		
		// A missing value also fails here, because HashSet.contains(null) is false when the set
		// holds only "DD".
		if (! ALLOWED_VALUES.contains(value)) {
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}

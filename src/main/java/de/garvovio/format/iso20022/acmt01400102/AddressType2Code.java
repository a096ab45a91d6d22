/*
 * Holds an address type code as a string element and, during parsing, rejects any text that is not
 * one of the six codes in ALLOWED_VALUES.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public AddressType2Code(String value) {
		super(value);
	}

	public AddressType2Code() {
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add("ADDR");
		ALLOWED_VALUES.add("BIZZ");
		ALLOWED_VALUES.add("DLVY");
		ALLOWED_VALUES.add("HOME");
		ALLOWED_VALUES.add("MLTO");
		ALLOWED_VALUES.add("PBOX");
	}

	/**
	 * The superclass end handling runs first, and the check reads value only after it. A null
	 * value is not in the set, so it fails too, and the locator points the error at the offending
	 * input.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

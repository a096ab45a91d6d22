/*
 * Holds an address-type string element and, when parsing of it ends, rejects any value outside a
 * fixed set of six codes.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class AddressType2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	/**
	 * @see #AddressType2Code()
	 */
	public AddressType2Code(String value) {
		super(value);
	}

	/**
	 * @see #AddressType2Code(String)
	 */
	public AddressType2Code() {
		super();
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

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The check follows super.endElement so the base class finishes the element first; the set
		// lookup is case-sensitive, so "HOME" passes and "home" throws.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}
}

/*
 * String element that accepts only one of six fixed address type codes and raises a SAXException
 * for any other value once the element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class AddressType2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;
	
	public AddressType2Code (String value) {
		super(value);
	}

	public AddressType2Code () {
	}

	/**
	 * The comparison is exact and case-sensitive, so 'home' is rejected while 'HOME' is accepted.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(6);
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
		// Runs after super.endElement has stored the text; a null value also fails, because the
		// set holds no null.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new SAXException("Value '" + value + "' not allowed");
		}
	}
}

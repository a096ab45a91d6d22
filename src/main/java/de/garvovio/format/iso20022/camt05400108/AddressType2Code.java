/*
 * Restricts a code string to a closed set of six values. The check runs when the element ends,
 * after the inherited end handling.
 */
package de.garvovio.format.iso20022.camt05400108;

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
	
	public AddressType2Code() { }
	
	/**
	 * Sized for its six entries and filled once by the static block. Lookup is an exact,
	 * case-sensitive match, so "ADDR" is accepted but "addr" is not.
	 */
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
		// A value outside the set throws a SAXParseException carrying the parser's locator, so the
		// error can report where in the input it occurred.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

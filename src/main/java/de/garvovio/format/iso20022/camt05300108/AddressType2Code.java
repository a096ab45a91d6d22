/*
 * Code text that must be exactly one of six fixed values once parsing of the element ends. Any
 * other value raises a SAXParseException carrying the parser's locator, so the error points at the
 * offending position in the input.
 */
package de.garvovio.format.iso20022.camt05300108;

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
	
	
	/**
	 * The constructor argument 6 is only the initial capacity. The set is filled once in the
	 * static block and never changed afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static {
		ALLOWED_VALUES.add( "ADDR");
		ALLOWED_VALUES.add( "BIZZ");
		ALLOWED_VALUES.add( "DLVY");
		ALLOWED_VALUES.add( "HOME");
		ALLOWED_VALUES.add( "MLTO");
		ALLOWED_VALUES.add( "PBOX");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The match is exact and case-sensitive, so "addr" is rejected. A null value is not in the
		// set either and is rejected the same way.
		if( !ALLOWED_VALUES.contains(value) )
			throw new SAXParseException( "Value '" +value+ "' not allowed", parser.getLocator());
	}
}

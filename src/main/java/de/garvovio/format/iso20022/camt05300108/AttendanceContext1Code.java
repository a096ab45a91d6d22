/*
 * Code text limited to three fixed values, checked when the element finishes parsing. Any other
 * value, including a null value, ends parsing with a SAXParseException that carries the parser's
 * locator.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AttendanceContext1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public AttendanceContext1Code(String value) {
		super(value);
	}

	public AttendanceContext1Code() {
	}
	
	
	/**
	 * The set is filled only in the static block below and is not changed afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add( "ATTD");
		ALLOWED_VALUES.add( "SATT");
		ALLOWED_VALUES.add( "UATT");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The lookup is exact and case-sensitive, so "attd" fails.
		if( !ALLOWED_VALUES.contains(value) )
			throw new SAXParseException( "Value '" +value+ "' not allowed", parser.getLocator());
	}
}

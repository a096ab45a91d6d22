/*
 * Limits an attendance code to three fixed values, checked when the element ends.
 */
package de.garvovio.format.iso20022.camt05400108;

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
	
	public AttendanceContext1Code() { }
	
	/**
	 * Filled once by the static block. Membership is an exact, case-sensitive string match, so
	 * "ATTD" passes and "attd" fails.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	static {
		ALLOWED_VALUES.add("ATTD");
		ALLOWED_VALUES.add("SATT");
		ALLOWED_VALUES.add("UATT");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after the inherited end handling. A value outside the set raises a
		// SAXParseException that uses the parser's locator for its position.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

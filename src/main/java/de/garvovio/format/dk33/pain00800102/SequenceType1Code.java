/*
 * Restricts a string to one of four codes, FNAL, FRST, OOFF or RCUR, checked after the base class
 * has closed the element.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public SequenceType1Code(String value) {
		super(value);
	}

	public SequenceType1Code() {
	}	
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(4);
	static {
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// This is an exact set lookup, so "rcur" is rejected with a SAXParseException located by
		// the parser, and so is a null value.
		if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
	}
	
}

/*
 * Holds a sequence-type code string that, once read, must be one of four values: FNAL, FRST, OOFF
 * or RCUR.
 */
package de.garvovio.format.dk33.pain00200103;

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
		super();
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4); 
	
	static {
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		super.endElement(parser);
		// Matching is exact and case-sensitive, so "frst" fails. The error message quotes the
		// rejected value, and the locator gives its position in the input.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}


}

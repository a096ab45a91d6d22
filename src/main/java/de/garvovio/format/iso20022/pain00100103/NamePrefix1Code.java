/*
 * Holds a text element whose parsed value must be one of four fixed codes, with the check made
 * when parsing closes the element, so a value passed to the constructor is not checked.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class NamePrefix1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public NamePrefix1Code(final String value) {
		super(value);
	}

	public NamePrefix1Code() {
		
	}
	
	/**
	 * The match is exact and case-sensitive, so lowercase forms of these codes are rejected.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	static {
		ALLOWED_VALUES.add("DOCT");
		ALLOWED_VALUES.add("MADM");
		ALLOWED_VALUES.add("MISS");
		ALLOWED_VALUES.add("MIST");
	};
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// super.endElement runs first so that value is filled before it is tested; a missing value
		// is not in the set and is also rejected.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXException("Value '"+value+"' not allowed");
	}
}

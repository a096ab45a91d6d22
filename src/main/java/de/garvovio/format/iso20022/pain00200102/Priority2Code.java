/*
 * Holds a priority code string and, when its element ends, rejects any value other than HIGH or
 * NORM.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Priority2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Priority2Code(String value) {
		super(value);
	}

	public Priority2Code() {
		super();
	}

	private final static HashSet<String> ALLOWED_VALUES;
	static {
		ALLOWED_VALUES = new HashSet<String>(2);
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}
	
	/**
	 * The check is case-sensitive set membership and runs after the base handling. For example,
	 * NORM passes, while norm or LOW throw a SAXException that quotes the value.
	 */
	@Override
	protected void endElement(ElementParser p) throws SAXException {
		super.endElement(p);
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '" + value + "' not allowed");		
	}
}

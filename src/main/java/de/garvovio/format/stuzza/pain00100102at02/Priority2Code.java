/*
 * Holds a payment priority code and rejects any text other than HIGH or NORM when its element
 * closes.
 */
package de.garvovio.format.stuzza.pain00100102at02;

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
	}
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}

	/**
	 * The base handling runs first and value is checked afterwards; for example URGT throws with
	 * the message Value 'URGT' not allowed, and a null value fails too, because contains(null) is
	 * false here.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXException("Value '"+value+"' not allowed");
	}
	
}

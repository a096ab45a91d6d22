/*
 * Restricts a parsed text element to two priority codes, rejecting anything else when the element
 * closes.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

public class Priority2Code extends SimpleStringElement {

	private static final long serialVersionUID =  1L;

	/**
	 * constructor
	 */
	public Priority2Code(String value) {
		super(value);
	}

	/**
	 * constructor
	 */
	public Priority2Code() {
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
		
	}

	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		super.endElement(parser);
		// Exact, case-sensitive match: "HIGH" and "NORM" pass, while "High", "LOW" or a null value
		// throw a SAXParseException at the parser's current location.
		if (!ALLOWED_VALUES.contains(value)) {
			throw new org.xml.sax.SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}

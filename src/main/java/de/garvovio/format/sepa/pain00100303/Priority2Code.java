/*
 * Restricts a string element to the two priority codes HIGH and NORM, checking the value when the
 * element ends.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Priority2Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Priority2Code(String value) {
		super(value);
	}
	
	public Priority2Code() {
	}

	private final static HashSet<String>  ALLOWED_VALUES = new HashSet<String>(2);
	
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base endElement runs before the membership test. Matching is case-sensitive, so
		// "norm" is rejected, and a null value is rejected as well.
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}


}

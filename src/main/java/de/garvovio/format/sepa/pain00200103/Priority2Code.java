/*
 * Parses an instruction priority and accepts only HIGH or NORM. Anything else raises a parse error
 * with the input location.
 */
package de.garvovio.format.sepa.pain00200103;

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
	
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	
	static {
		ALLOWED_VALUES.add("HIGH");
		ALLOWED_VALUES.add("NORM");
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// Runs after super.endElement. Matching is case-sensitive, so "high" is rejected, and a
		// null value also fails because the set holds no null.
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
	
}

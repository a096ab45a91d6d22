/*
 * Holds one text value and, once parsing of the element ends, throws a SAXParseException with the
 * parser's locator unless the value is HIGH or NORM.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Priority2Code extends SimpleStringElement {
    
    private static final long serialVersionUID = 1L;
    
    public Priority2Code (String value) {

    	super(value);
    	
	}

	public Priority2Code () {
		
	}
	
	/**
	 * Sized for the two codes added in the static block below.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	
	static {
		
		ALLOWED_VALUES.add ("HIGH");
		ALLOWED_VALUES.add ("NORM");
		
	}

	@Override
	protected void endElement (ElementParser parser) throws SAXException {

		super.endElement(parser);
		
		// The match is exact and case-sensitive, so "high" or " NORM" fails; a null value fails as
		// well, since the set holds no null.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException ("Value '" + value + "' not allowed", parser.getLocator());
		
	}
}

/*
 * Holds a frequency code as a string and, when its element ends during parsing, rejects any value
 * not among eight fixed codes.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Frequency1Code extends SimpleStringElement {

	public Frequency1Code(String value) {
		super(value);
	}

	public Frequency1Code() {
	}

	/**
	 * Lookup is case-sensitive: "MNTH" passes, "mnth" does not.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);
	
	static {
		ALLOWED_VALUES.add("ADHO");
		ALLOWED_VALUES.add("DAIL");
		ALLOWED_VALUES.add("INDA");
		ALLOWED_VALUES.add("MIAN");
		ALLOWED_VALUES.add("MNTH");
		ALLOWED_VALUES.add("QURT");
		ALLOWED_VALUES.add("WEEK");
		ALLOWED_VALUES.add("YEAR");		
	}
	
	private static final long serialVersionUID = 1L;
	
	@Override
    protected void endElement(ElementParser parser) throws SAXException {
		// The superclass runs first, so the check sees the value as it leaves it; a null value
		// fails too, since the set holds no null.
		super.endElement(parser);
    	if (!ALLOWED_VALUES.contains(value)) {
    		throw new SAXException("Value '" + value + "' not allowed");
    	}
    }

}

/*
 * Restricts a string element to a fixed set of nine frequency codes, checked once the element ends
 * during parsing.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Frequency6Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Frequency6Code(String value) {
		super(value);
	}

	
	public Frequency6Code() {
	}
	
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(9);

    static {
    	ALLOWED_VALUES.add("ADHO");
    	ALLOWED_VALUES.add("DAIL");
    	ALLOWED_VALUES.add("FRTN");
    	ALLOWED_VALUES.add("INDA");
    	ALLOWED_VALUES.add("MIAN");
    	ALLOWED_VALUES.add("MNTH");
    	ALLOWED_VALUES.add("QURT");
    	ALLOWED_VALUES.add("WEEK");
    	ALLOWED_VALUES.add("YEAR");
    }
	/**
	 * super.endElement runs before the check. The lookup is an exact, case-sensitive set test, so
	 * WEEK passes, while week or WEEKLY throws a SAXParseException carrying the parser's location.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
	}


	
}

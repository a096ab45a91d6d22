/*
 * Holds one text value and, once parsing of the element ends, throws a SAXParseException carrying
 * the parser's locator for any value outside the fixed set CHK, TRA and TRF.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PaymentMethod3Code extends SimpleStringElement {
    
    private static final long serialVersionUID = 1L;
    
    public PaymentMethod3Code (String value) {

    	super(value);
    	
	}

	public PaymentMethod3Code () {
		
	}
	
	/**
	 * Sized for the three codes added in the static block below.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
	
	static {
		
		ALLOWED_VALUES.add ("CHK");
		ALLOWED_VALUES.add ("TRA");
		ALLOWED_VALUES.add ("TRF");
		
	}

	@Override
	protected void endElement (ElementParser parser) throws SAXException {

		super.endElement(parser);
		
		// HashSet.contains is case-sensitive, so "chk" is rejected; a null value also fails, and
		// the message then reads "Value 'null' not allowed".
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException ("Value '" + value + "' not allowed", parser.getLocator());
		
	}
}

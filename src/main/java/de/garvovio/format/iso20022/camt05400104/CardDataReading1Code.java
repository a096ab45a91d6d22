/*
 * A string element restricted to eight fixed codes. Construction passes the text straight to
 * SimpleStringElement. The check against ALLOWED_VALUES happens only in endElement, when parsing
 * closes the element, so this class does not test a value given through the constructor.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CardDataReading1Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;


	
	public CardDataReading1Code( String value ) {
		super( value );
	}

	
	
	public CardDataReading1Code() {
		super();
	}

	
	
	/**
	 * Initial capacity 8 equals the number of codes added; lookups are exact and case-sensitive.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8); static {
		ALLOWED_VALUES.add("BRCD");
ALLOWED_VALUES.add("CICC");
ALLOWED_VALUES.add("CTLS");
ALLOWED_VALUES.add("DFLE");
ALLOWED_VALUES.add("ECTL");
ALLOWED_VALUES.add("MGST");
ALLOWED_VALUES.add("PHYS");
ALLOWED_VALUES.add("TAGC");
		
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		// The base endElement runs before the test; any value not in the set, null included,
		// becomes a SAXParseException positioned by the parser's locator.
		if( !ALLOWED_VALUES.contains( value )) {
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
		}
		
	}

	
}

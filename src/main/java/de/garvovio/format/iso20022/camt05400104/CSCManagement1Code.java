/*
 * A string element whose text must be one of four fixed codes. The SimpleStringElement base holds
 * the value, and ALLOWED_VALUES is consulted only when parsing reaches the close tag, so the
 * constructors here pass any string to super unchecked.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CSCManagement1Code extends SimpleStringElement {
	
	private static final long serialVersionUID = 1L;


	
	public CSCManagement1Code( String value ) {
		super( value );
	}

	
	
	public CSCManagement1Code() {
		super();
	}

	
	
	/**
	 * Filled once in the static initializer; lookups are exact and case-sensitive.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4); static {
		ALLOWED_VALUES.add("BYPS");
ALLOWED_VALUES.add("NCSC");
ALLOWED_VALUES.add("PRST");
ALLOWED_VALUES.add("UNRD");
		
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);

		// super.endElement runs first, so the test sees the value the base holds after its own
		// handling. A value outside the set, null included, raises a SAXParseException carrying
		// the parser's locator.
		if( !ALLOWED_VALUES.contains( value )) {
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
		}
		
	}

	
}

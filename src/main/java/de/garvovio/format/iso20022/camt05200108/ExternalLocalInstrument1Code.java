/*
 * Holds a code element of 1 to 35 characters. The limit is enforced only while parsing, once the
 * base class has finished the end of the element.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * 1..35
 * Definition: Specifies the local instrument, as published in an external local instrument code list.
 */
public class ExternalLocalInstrument1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalLocalInstrument1Code( String value ) {
		super( value );
	}
	
	public ExternalLocalInstrument1Code() {
		super();
	}
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		super.endElement( parser );
		
		// Empty text fails with length 0.
		if( value.length() < 1 )
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		
		// A 35-character value passes, while a 36-character value throws with the parser's
		// location. This upper bound is wider than the 4 used by the sibling code classes.
		if( value.length() > 35 )
			throw new SAXParseException( "Max length of 35 exeeded.", parser.getLocator() );
	}
	
}

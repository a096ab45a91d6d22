/*
 * A string element type whose value is accepted only if its length lies between 1 and 4, and it is
 * checked after the closing tag is handled.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * 1..4
 * Definition: Reason for presenting a payment instruction for the second time.
 */
public class ExternalRePresentmentReason1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalRePresentmentReason1Code( String value ) {
		super( value );
	}
	
	public ExternalRePresentmentReason1Code() {
		super();
	}
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		// Base class handling runs first, then both length checks. An empty string throws the
		// minimum error, "ABCDE" throws the maximum error, and anything from 1 to 4 characters
		// passes.
		super.endElement( parser );
		
		if( value.length() < 1 )
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		
		if( value.length() > 4 )
			throw new SAXParseException( "Max length of 4 exeeded.", parser.getLocator() );
	}
	
}

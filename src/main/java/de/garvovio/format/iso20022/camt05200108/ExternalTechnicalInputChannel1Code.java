/*
 * Carries a code element of 1 to 4 characters. The length checks run after the base end-of-element
 * handling and report violations at the parser's location.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * 1..4
 * Definition: Specifies the channel used to initiate the entry.
 */
public class ExternalTechnicalInputChannel1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalTechnicalInputChannel1Code( String value ) {
		super( value );
	}
	
	public ExternalTechnicalInputChannel1Code() {
		super();
	}
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		super.endElement( parser );
		
		// A length of 0 fails here. Five or more characters fail below, and constructor-supplied
		// values are not checked by this class.
		if( value.length() < 1 )
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		
		if( value.length() > 4 )
			throw new SAXParseException( "Max length of 4 exeeded.", parser.getLocator() );
	}
	
}

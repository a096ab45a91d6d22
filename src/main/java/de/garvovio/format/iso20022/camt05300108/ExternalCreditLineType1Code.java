/*
 * A string element type that accepts a value only if its length, checked after the closing tag is
 * read, falls between one and four characters.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * 1..4
 */
public class ExternalCreditLineType1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalCreditLineType1Code( String value ) {
		super( value );
	}
	
	public ExternalCreditLineType1Code() {
		super();
	}
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		// Base handling runs first, then the length checks: "" fails the minimum, "ABCD" passes,
		// and "ABCDE" fails the maximum, each failure reported at the locator's position.
		super.endElement( parser );
		
		if( value.length() < 1 )
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		
		if( value.length() > 4 )
			throw new SAXParseException( "Max length of 4 exeeded.", parser.getLocator() );
	}
	
}

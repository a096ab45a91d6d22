/*
 * Holds a code element of 1 to 4 characters, read as simple string text and length-checked when
 * its end tag is parsed.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * 1..4
 * Definition: Specifies the identification scheme used to identify the financial institution.
 */
public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public ExternalFinancialInstitutionIdentification1Code( String value ) {
		super( value );
	}
	
	public ExternalFinancialInstitutionIdentification1Code() {
		super();
	}
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		super.endElement( parser );
		
		// The constructors do no checking in this class, so only parsed values are held to these
		// bounds. An empty element fails here.
		if( value.length() < 1 )
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		
		// A five-character text such as "ABCDE" fails this check and reports the parser's
		// position.
		if( value.length() > 4 )
			throw new SAXParseException( "Max length of 4 exeeded.", parser.getLocator() );
	}
	
}

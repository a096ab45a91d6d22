/*
 * String element limited to 1 to 3 characters, checked in endElement after the base class has read
 * the value.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalCashClearingSystem1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalCashClearingSystem1Code( String value )
	{
		super( value );
	}

	public ExternalCashClearingSystem1Code()
	{
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		// Boundary example: "AB" (length 2) and "ABC" (length 3) pass, while "" and "ABCD" (length
		// 4) each throw a SAXParseException.
		if( value.length() < 1 )
			throw new org.xml.sax.SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		if( value.length() > 3 )
			throw new org.xml.sax.SAXParseException( "Max length of 3 exeeded.", parser.getLocator() );
	}
}

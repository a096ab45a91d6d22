/*
 * String element limited to 1 to 5 characters, checked in endElement after super.endElement has
 * read the value.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalClearingSystemIdentification1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalClearingSystemIdentification1Code( String value )
	{
		super( value );
	}

	public ExternalClearingSystemIdentification1Code()
	{
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		// Boundary example: "ABCDE" (length 5) is accepted, while "ABCDEF" (length 6) and the
		// empty string each throw with the parser's locator.
		if( value.length() < 1 )
			throw new org.xml.sax.SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		if( value.length() > 5 )
			throw new org.xml.sax.SAXParseException( "Max length of 5 exeeded.", parser.getLocator() );
	}
}

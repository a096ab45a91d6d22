/*
 * String element whose value must be 1 to 4 characters long; endElement lets the base class read
 * the text first and then applies both bounds.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalAccountIdentification1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalAccountIdentification1Code( String value )
	{
		super( value );
	}

	public ExternalAccountIdentification1Code()
	{
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		// An empty string fails here, while "ABCDE" fails the next check because its length 5
		// exceeds the maximum of 4.
		if( value.length() < 1 )
			throw new org.xml.sax.SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		if( value.length() > 4 )
			throw new org.xml.sax.SAXParseException( "Max length of 4 exeeded.", parser.getLocator() );
	}
}

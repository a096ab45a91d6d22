/*
 * String element allowing between 1 and 35 characters, checked in endElement after the base class
 * has read the value.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalLocalInstrument1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalLocalInstrument1Code( String value )
	{
		super( value );
	}

	public ExternalLocalInstrument1Code()
	{
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		// Boundary example: a 35-character value passes and a 36-character one throws; an empty
		// value fails this first check.
		if( value.length() < 1 )
			throw new org.xml.sax.SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		if( value.length() > 35 )
			throw new org.xml.sax.SAXParseException( "Max length of 35 exeeded.", parser.getLocator() );
	}
}

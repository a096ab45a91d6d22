/*
 * Text element that accepts only one of four fixed codes, checked when its closing tag is parsed.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public SequenceType1Code( String value )
	{
		super( value );
	}

	public SequenceType1Code()
	{
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>( 4 );
	static
	{
		ALLOWED_VALUES.add( "FNAL" );
		ALLOWED_VALUES.add( "FRST" );
		ALLOWED_VALUES.add( "OOFF" );
		ALLOWED_VALUES.add( "RCUR" );
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		super.endElement( parser );
		// The check runs after super.endElement. A null value is not in the set either, so it is
		// rejected, and the SAXParseException carries the locator position.
		if (!ALLOWED_VALUES.contains( value ))
		{
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
		}
	}

}

/*
 * Code element restricted to four fixed values, validated once the element's end tag is reached.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SettlementMethod1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public SettlementMethod1Code( String value )
	{
		super( value );
	}

	public SettlementMethod1Code()
	{
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>( 4 );
	static
	{
		ALLOWED_VALUES.add( "CLRG" );
		ALLOWED_VALUES.add( "COVE" );
		ALLOWED_VALUES.add( "INDA" );
		ALLOWED_VALUES.add( "INGA" );
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		super.endElement( parser );
		// Validation follows super.endElement. Anything outside the set, including null, throws a
		// SAXParseException that reports the parse position through the locator.
		if (!ALLOWED_VALUES.contains( value ))
		{
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
		}
	}

}

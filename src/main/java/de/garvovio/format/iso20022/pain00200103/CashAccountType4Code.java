/*
 * A string element whose content must be one of sixteen fixed codes. The codes sit in a static set
 * filled once, and endElement throws a SAXParseException for any other value.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CashAccountType4Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public CashAccountType4Code( String value )
	{
		super( value );
	}

	public CashAccountType4Code()
	{
		// EMPTY
	}

	/**
	 * Read-only after the static block; the lookup uses String.equals, so matching is
	 * case-sensitive.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>( 16 );

	static
	{
		ALLOWED_VALUES.add( "CACC" );
		ALLOWED_VALUES.add( "CASH" );
		ALLOWED_VALUES.add( "CHAR" );
		ALLOWED_VALUES.add( "CISH" );
		ALLOWED_VALUES.add( "COMM" );
		ALLOWED_VALUES.add( "LOAN" );
		ALLOWED_VALUES.add( "MGLD" );
		ALLOWED_VALUES.add( "MOMA" );
		ALLOWED_VALUES.add( "NREX" );
		ALLOWED_VALUES.add( "ODFT" );
		ALLOWED_VALUES.add( "ONDP" );
		ALLOWED_VALUES.add( "SACC" );
		ALLOWED_VALUES.add( "SLRY" );
		ALLOWED_VALUES.add( "SVGS" );
		ALLOWED_VALUES.add( "TAXE" );
		ALLOWED_VALUES.add( "TRAS" );
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		// The base class's end handling runs first, so the check sees the value as it stands after
		// that call.
		super.endElement( parser );

		// Example: "CACC" passes, while "cacc" or "XXXX" throws with the message "Value 'XXXX' not
		// allowed" and the parser's locator. A null value also fails, because
		// HashSet.contains(null) is false here.
		if (!ALLOWED_VALUES.contains( this.value ))
		{
			throw new SAXParseException( "Value '" + this.value + "' not allowed", parser.getLocator() );
		}
	}
}

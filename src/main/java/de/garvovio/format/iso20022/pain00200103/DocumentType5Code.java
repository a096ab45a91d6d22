/*
 * String element whose value must be one of fifteen fixed codes. After the base class reads the
 * text, endElement checks the value against ALLOWED_VALUES and throws a SAXParseException with the
 * parser's locator for any other value.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class DocumentType5Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public DocumentType5Code( String value )
	{
		super( value );
	}

	public DocumentType5Code()
	{
	}

	/**
	 * Sized for the fifteen codes added below; the set is filled once in the static block and only
	 * read afterwards.
	 */
	private static final java.util.HashSet< String > ALLOWED_VALUES = new java.util.HashSet< String >( 15 );

	static
	{
		ALLOWED_VALUES.add( "AROI" );
		ALLOWED_VALUES.add( "BOLD" );
		ALLOWED_VALUES.add( "CINV" );
		ALLOWED_VALUES.add( "CMCN" );
		ALLOWED_VALUES.add( "CNFA" );
		ALLOWED_VALUES.add( "CREN" );
		ALLOWED_VALUES.add( "DEBN" );
		ALLOWED_VALUES.add( "DISP" );
		ALLOWED_VALUES.add( "DNFA" );
		ALLOWED_VALUES.add( "HIRI" );
		ALLOWED_VALUES.add( "MSIN" );
		ALLOWED_VALUES.add( "SBIN" );
		ALLOWED_VALUES.add( "SOAC" );
		ALLOWED_VALUES.add( "TSUT" );
		ALLOWED_VALUES.add( "VCHR" );
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		// Lookup is exact: "CINV" passes, while "CINV " with a trailing space fails.
		if( !ALLOWED_VALUES.contains( value ) )
			throw new org.xml.sax.SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
	}
}

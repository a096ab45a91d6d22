/*
 * String element whose value must be one of six fixed codes. The base class reads the text in its
 * endElement. This override then looks the value up in ALLOWED_VALUES and rejects anything else
 * with a SAXParseException that carries the parser's locator.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class DocumentType3Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public DocumentType3Code( String value )
	{
		super( value );
	}

	public DocumentType3Code()
	{
	}

	private static final java.util.HashSet< String > ALLOWED_VALUES = new java.util.HashSet< String >( 6 );

	static
	{
		ALLOWED_VALUES.add( "DISP" );
		ALLOWED_VALUES.add( "FXDR" );
		ALLOWED_VALUES.add( "PUOR" );
		ALLOWED_VALUES.add( "RADM" );
		ALLOWED_VALUES.add( "RPIN" );
		ALLOWED_VALUES.add( "SCOR" );
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		// Matching is exact and case-sensitive: "disp" fails where "DISP" passes.
		if( !ALLOWED_VALUES.contains( value ) )
			throw new org.xml.sax.SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
	}
}

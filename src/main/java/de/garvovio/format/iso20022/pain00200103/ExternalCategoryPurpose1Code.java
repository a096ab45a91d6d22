/*
 * String element whose value must be 1 to 4 characters long; the bounds are checked in endElement
 * once the base class has read the text.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

public class ExternalCategoryPurpose1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalCategoryPurpose1Code( String value )
	{
		super( value );
	}

	public ExternalCategoryPurpose1Code()
	{
	}

	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		// The lower bound rejects an empty value; a 5-character value gets past it and then fails
		// the upper bound.
		if( value.length() < 1 )
			throw new org.xml.sax.SAXParseException( "Min length of 1 undershoot.", parser.getLocator() );
		if( value.length() > 4 )
			throw new org.xml.sax.SAXParseException( "Max length of 4 exeeded.", parser.getLocator() );
	}
}

/*
 * A string element type that allows a wider value than the other codes, from 1 up to 35
 * characters, checked at element end.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalLocalInstrument1Code( String value)
	{
		super( value);
	}

	public ExternalLocalInstrument1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// Base handling runs before the checks. A 35-character value is accepted, a 36-character
		// one throws, and an empty value throws the minimum error.
		super.endElement( parser);
		if ( value.length() < 1)
		{
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator());
		}

		if ( value.length() > 35)
		{
			throw new SAXParseException( "Max length of 35 exeeded.", parser.getLocator());
		}
	}
}

/*
 * A string element type that rejects, at element end, any value that is empty or longer than four
 * characters.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPurpose1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalPurpose1Code( String value)
	{
		super( value);
	}

	public ExternalPurpose1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// The inherited end handling comes first. A value such as "ABCD" (4) passes, while "ABCDE"
		// (5) throws a SAXParseException with the parser's locator.
		super.endElement( parser);
		if ( value.length() < 1)
		{
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator());
		}

		if ( value.length() > 4)
		{
			throw new SAXParseException( "Max length of 4 exeeded.", parser.getLocator());
		}
	}
}

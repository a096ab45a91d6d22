/*
 * Keeps a string element value and throws a SAX parse error at element end unless the value is 1
 * to 4 characters long.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalPersonIdentification1Code( String value)
	{
		super( value);
	}

	public ExternalPersonIdentification1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// The checks follow the base class's end handling. Both bounds are inclusive: lengths 1 to
		// 4 pass, and 0 or 5 and above throw at the locator's position.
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

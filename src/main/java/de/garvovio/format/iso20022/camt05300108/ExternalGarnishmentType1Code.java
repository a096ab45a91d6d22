/*
 * Holds a string element value that must be 1 to 4 characters long, verified as the element's
 * closing tag is processed.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalGarnishmentType1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalGarnishmentType1Code( String value)
	{
		super( value);
	}

	public ExternalGarnishmentType1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// The base class's end handling runs first. Length 0 then throws the minimum error and
		// length 5 throws the maximum error, both located via the parser.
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

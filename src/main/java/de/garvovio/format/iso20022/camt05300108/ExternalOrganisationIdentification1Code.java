/*
 * A string element type whose value is validated at the closing tag to have at least one and at
 * most four characters.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalOrganisationIdentification1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalOrganisationIdentification1Code( String value)
	{
		super( value);
	}

	public ExternalOrganisationIdentification1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// The inherited end processing runs first. An empty value then fails and "ABCDE" exceeds
		// the limit, while "ABCD" passes; failures report the parser's locator.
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

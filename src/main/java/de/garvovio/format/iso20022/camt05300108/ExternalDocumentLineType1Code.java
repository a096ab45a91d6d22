/*
 * A string element type that, at element end, enforces a value length of at least 1 and at most 4
 * characters.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalDocumentLineType1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalDocumentLineType1Code( String value)
	{
		super( value);
	}

	public ExternalDocumentLineType1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// Base end handling comes first. An empty value then fails the first check, and a value
		// such as "ABCDE" fails the second; both errors carry the parser's locator.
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

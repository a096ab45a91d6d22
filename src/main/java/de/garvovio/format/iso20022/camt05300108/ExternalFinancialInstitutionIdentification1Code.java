/*
 * Wraps a string element value and, at the end of the element, requires it to contain between one
 * and four characters.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalFinancialInstitutionIdentification1Code( String value)
	{
		super( value);
	}

	public ExternalFinancialInstitutionIdentification1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// The base class finishes its end handling, and then the value length is tested. "A" and
		// "ABCD" pass, while "" and "ABCDE" throw a SAXParseException that points at the parser's
		// current location.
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

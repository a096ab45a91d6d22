/*
 * Carries one XML text code and, at the end of its element, throws a parse error unless the code
 * has 1 to 4 characters.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalMandateSetupReason1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalMandateSetupReason1Code( String value)
	{
		super( value);
	}

	public ExternalMandateSetupReason1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		super.endElement( parser);
		// The value is checked only after the superclass end handling. An empty string fails this
		// minimum, and a 5-character string fails the maximum check that follows.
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

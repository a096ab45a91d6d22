/*
 * Keeps a code string and, at the end of the element during parsing, throws a SAXParseException
 * located at the parser position if its length is under 1 or over 4.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalServiceLevel1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalServiceLevel1Code(final String value)
	{
		super(value);
	}
	public ExternalServiceLevel1Code() {}
	

	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
		super.endElement(parser);
		// The minimum check runs first, so an empty value reports the undershoot, and a
		// 5-character value reports the maximum.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if (value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}

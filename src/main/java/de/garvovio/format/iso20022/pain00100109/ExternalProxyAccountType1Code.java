/*
 * Holds a short text code and, when parsing of the element ends, rejects values shorter than 1 or
 * longer than 4 characters with a SAX parse error positioned at the parser's locator.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalProxyAccountType1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalProxyAccountType1Code(final String value)
	{
		super(value);
	}
	public ExternalProxyAccountType1Code() {}
	

	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
		super.endElement(parser);
		// The base class handles the element first, then the inherited value is checked; for
		// example "ABCD" passes, while "" and "ABCDE" throw.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if (value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}

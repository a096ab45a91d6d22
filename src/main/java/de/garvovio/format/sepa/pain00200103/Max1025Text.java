/*
 * Text element that, once its content has been read, rejects an empty value or a value longer than
 * 1025 characters with a SAXParseException at the parser's location.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	public Max1025Text(String value)
	{
		super(value);
	}
	public Max1025Text()
	{
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// value.length() counts UTF-16 chars, so a value of 1025 chars passes, 1026 throws, and an
		// empty string fails the first test.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 1025)
			throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
	}
}

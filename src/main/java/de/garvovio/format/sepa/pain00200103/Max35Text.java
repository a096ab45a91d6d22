package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Text element limited to between 1 and 35 characters, checked in endElement once the superclass
 * has read the content; a violation throws a SAXParseException with the parser's locator.
 */
public class Max35Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	public Max35Text(String value)
	{
		super(value);
	}
	public Max35Text()
	{
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Example: a 35-character value passes, while 36 characters throws the max-length
		// exception.
		if (value.length() > 35)
			throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
	}
}

package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Text element limited to between 1 and 70 characters, checked in endElement once the superclass
 * has read the content; a violation throws a SAXParseException with the parser's locator.
 */
public class Max70Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	public Max70Text(String value)
	{
		super(value);
	}
	public Max70Text()
	{
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Example: a 70-character value passes, while 71 characters throws the max-length
		// exception.
		if (value.length() > 70)
			throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
	}
}

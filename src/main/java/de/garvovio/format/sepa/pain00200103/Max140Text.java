/*
 * Text element limited to between 1 and 140 characters, checked in endElement after the superclass
 * has set value; either violation throws a SAXParseException.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max140Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	public Max140Text(String value)
	{
		super(value);
	}
	public Max140Text()
	{
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The order of the two tests only affects which message is reported: length 0 hits the
		// minimum check, length 141 the maximum.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 140)
			throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());
	}
}

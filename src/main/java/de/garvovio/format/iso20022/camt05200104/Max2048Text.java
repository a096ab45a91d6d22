/*
 * Holds text whose length must lie between 1 and 2048 once the element ends; String.length counts
 * UTF-16 chars. An empty value fails the first check, 2049 chars fail the second, and each failure
 * carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max2048Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Max2048Text(String value)
	{
		super(value);
	}

	public Max2048Text() {}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		if (value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		if (value.length() > 2048) throw new SAXParseException("Max length of 2048 exeeded.", parser.getLocator());
	}
}

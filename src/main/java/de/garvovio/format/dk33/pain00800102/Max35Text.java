/*
 * Holds a text value and, when its element ends during parsing, throws a SAXParseException at the
 * parser's location unless the text has 1 to 35 characters.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max35Text extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public Max35Text(String value)
	{
		super(value);
	}

	public Max35Text()
	{
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		if (this.value.length() < 1) throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Empty text fails the check above; 35 characters pass this one and 36 do not.
		if (this.value.length() > 35) throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
	}
}

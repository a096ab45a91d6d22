/*
 * Holds a code value that, when its element ends during parsing, must equal an entry in a fixed
 * set of allowed strings; the set contains only NOTPROVIDED.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OthrIdentificationCode extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public OthrIdentificationCode(String value)
	{
		super(value);
	}

	public OthrIdentificationCode()
	{
		super();
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

	static
	{
		ALLOWED_VALUES.add("NOTPROVIDED");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The match is exact and case-sensitive, so "notprovided" is rejected, and the message
		// quotes the rejected value.
		if (!ALLOWED_VALUES.contains(this.value))
			throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
	}
}

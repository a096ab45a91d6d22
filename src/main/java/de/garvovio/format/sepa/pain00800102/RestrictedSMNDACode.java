/*
 * String element whose only accepted text is SMNDA; any other value makes endElement throw a
 * SAXParseException carrying the parser's locator.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RestrictedSMNDACode  extends SimpleStringElement
{
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The check reads the inherited value after super.endElement has run; HashSet.contains is
		// case-sensitive and false for null, so smnda or a missing value also throws.
		if (!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
	
	/**
	 * The capacity is 1 because the static block adds just the single value.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	
	static
	{
		ALLOWED_VALUES.add("SMNDA");
	}
	
	private static final long serialVersionUID = 1L;
	
	public RestrictedSMNDACode(String value)
	{
		super(value);
	}
	
	public RestrictedSMNDACode()
	{
	}
}

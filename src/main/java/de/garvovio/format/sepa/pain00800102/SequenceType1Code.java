/*
 * String element limited to the four codes FNAL, FRST, OOFF and RCUR. Anything else, checked when
 * the element ends, raises a SAXParseException at the parser's location.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType1Code extends SimpleStringElement
{
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The match is exact and case-sensitive: FRST passes, while frst or FRST with a trailing
		// space throws.
		if (!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
	
	/**
	 * The set is filled once in the static block and only read afterwards.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
	
	static
	{
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
	}
	
	private static final long serialVersionUID = 1L;
	
	public SequenceType1Code(String value)
	{
		super(value);
	}
	
	public SequenceType1Code()
	{
	}
}

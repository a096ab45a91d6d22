/*
 * String element whose text must be one of six fixed address type codes, checked when the element
 * ends.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code
	extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public AddressType2Code(String value)
	{
		super(value);
	}
	
	public AddressType2Code()
	{
	}
	
	/**
	 * The lookup is case-sensitive, so "home" is refused while "HOME" is accepted.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static
	{
		ALLOWED_VALUES.add("ADDR");
		ALLOWED_VALUES.add("BIZZ");
		ALLOWED_VALUES.add("DLVY");
		ALLOWED_VALUES.add("HOME");
		ALLOWED_VALUES.add("MLTO");
		ALLOWED_VALUES.add("PBOX");
	}
	
	/*
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser)
		throws SAXException
	{
		super.endElement(parser);
		// HashSet.contains returns false for null, so an absent value is refused too; the
		// exception carries the parser's locator to give the error position.
		if(!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
		}
	}
}

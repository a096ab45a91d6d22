/*
 * Holds an address type code and, when its element ends, rejects any value outside a fixed set of
 * six codes with a SAXParseException that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code extends SimpleStringElement
{
	private static final long serialVersionUID=1l;

	public AddressType2Code(String value)
	{
		super(value);
	}

	public AddressType2Code()
	{
	}

	/**
	 * Filled once in the static block and only read afterwards; lookups are case-sensitive, so
	 * "addr" or "POST" are refused.
	 */
	private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(6);
	static
	{
		ALLOWED_VALUES.add("ADDR");
		ALLOWED_VALUES.add("BIZZ");
		ALLOWED_VALUES.add("DLVY");
		ALLOWED_VALUES.add("HOME");
		ALLOWED_VALUES.add("MLTO");
		ALLOWED_VALUES.add("PBOX");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
	}
}

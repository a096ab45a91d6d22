/*
 * Restricts a simple string element to a fixed set of six four-letter codes, and rejects any other
 * text with a parse error when the element ends.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RemittanceLocationMethod2Code extends SimpleStringElement
{

	private static final long serialVersionUID = 1L;
	public RemittanceLocationMethod2Code(String value)
	{
		super(value);
	}
	public RemittanceLocationMethod2Code()
	{
	}


	/**
	 * The set is built once in the static block below. Lookups are exact and case-sensitive, so
	 * "post" would fail where "POST" passes.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
	static
	{
		ALLOWED_VALUES.add("EDIC");
		ALLOWED_VALUES.add("EMAL");
		ALLOWED_VALUES.add("FAXI");
		ALLOWED_VALUES.add("POST");
		ALLOWED_VALUES.add("SMSM");
		ALLOWED_VALUES.add("URID");
	}
	protected void endElement( ElementParser parser )
	throws SAXException
	{
		super.endElement(parser);
		// The value is read only after the superclass step has run. A null value is not in the set
		// either, so it also fails, with the text 'null' in the message.
		if (!ALLOWED_VALUES.contains(value))
		{
			throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
		}
	}

}

/*
 * Holds a code string that must be exactly INDY or OVRN once the element ends. The set lookup is
 * case-sensitive, so "indy" fails. The exception message quotes the rejected value and carries the
 * parser's location.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class InterestType1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public InterestType1Code(String value)
	{
		super(value);
	}

	public InterestType1Code() {}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		ALLOWED_VALUES.add("INDY");
		ALLOWED_VALUES.add("OVRN");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

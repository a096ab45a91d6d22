/*
 * Holds an address type code and rejects, when the element closes, any value outside six fixed
 * codes.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public AddressType2Code(String value)
	{
		super(value);
	}

	public AddressType2Code()
	{
	}

	private static final HashSet<String> ALLOWED_VALUES;
	static
	{
		ALLOWED_VALUES = new HashSet<String>(6);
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

		// Membership is exact and case-sensitive, so "home" fails while "HOME" passes; a failure
		// throws a SAXParseException carrying the parser's location.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

/*
 * Parses a user-interface code as a string element and accepts only CDSP or MDSP, checked after
 * the superclass has finished the element.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UserInterface2Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public UserInterface2Code(String value)
	{
		super(value);
	}
	public UserInterface2Code() {}

	private static final HashSet<String> ALLOWED_CODES = new HashSet<>(2);
	
	static
	{
		ALLOWED_CODES.add("CDSP");
		ALLOWED_CODES.add("MDSP");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// Any other value, lowercase forms included, stops parsing with a SAXParseException at the
		// current parser position.
		if (!ALLOWED_CODES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}

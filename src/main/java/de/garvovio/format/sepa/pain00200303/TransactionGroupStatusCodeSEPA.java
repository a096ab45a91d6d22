/*
 * A string element whose parsed text must be one of a fixed set of codes; the check runs after the
 * base class has read the value.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TransactionGroupStatusCodeSEPA extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public TransactionGroupStatusCodeSEPA(String value)
	{
		super(value);
	}

	public TransactionGroupStatusCodeSEPA()
	{
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static
	{
		ALLOWED_VALUES.add("RJCT");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// The set holds only RJCT, so any other text, null included, raises a SAXParseException
		// that carries the parser's locator for position.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}

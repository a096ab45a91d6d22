/*
 * Wraps a string code and checks it when its XML element ends during parsing: any value outside a
 * fixed set of five codes is rejected with a SAXParseException at the parser's current position.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType3Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public SequenceType3Code(String value)
	{
		super(value);
	}

	public SequenceType3Code()
	{
	}

	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
	static
	{
		ALLOWED_VALUES.add("FNAL");
		ALLOWED_VALUES.add("FRST");
		ALLOWED_VALUES.add("OOFF");
		ALLOWED_VALUES.add("RCUR");
		ALLOWED_VALUES.add("RPRE");

	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		// HashSet.contains(null) is false, so a missing value is rejected as well.
		if (!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}

}

/*
 * Stores a text code and checks it when the parsed element closes: a length of 0 or above 4 throws
 * a SAXParseException that carries the parser's current location.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPurpose1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalPurpose1Code(final String value)
	{
		super(value);
	}
	public ExternalPurpose1Code() {}
	

	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
		super.endElement(parser);
		// Runs after the base handling, so a length-4 value such as "WXYZ" passes and an empty one
		// fails.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if (value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}

/*
 * Holds one code string of one to four characters; the limit is checked only when a parsed element
 * ends, not on construction.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * External representation for code:
 * <ul>
 * <li>&lt;xs:minLength value="1"/&gt;</li>
 * <li>&lt;xs:maxLength value="4"/&gt;</li>
 * </ul>
 */
public class ExternalPersonIdentification1Code extends SimpleStringElement
{

	private static final long serialVersionUID = 1L;

	/**
	 * Stores the given value unchecked; only endElement measures the length.
	 */
	public ExternalPersonIdentification1Code(String value)
	{
		super(value);
	}

	public ExternalPersonIdentification1Code()
	{
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// Tested after super.endElement has run. "ABCDE" throws "Max length", a zero-length value
		// throws "Min length", and "AB" passes, with the locator supplying the error's position.
		if (value.length() < 1)
		{
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 4)
		{
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
		}
	}
}

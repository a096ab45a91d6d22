/*
 * Holds one code string of one to five characters, one more than the sibling code types allow; the
 * limit is checked only when a parsed element ends.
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
 * <li>&lt;xs:maxLength value="5"/&gt;</li>
 * </ul>
 */
public class ExternalClearingSystemIdentification1Code extends SimpleStringElement
{

	private static final long serialVersionUID = 1L;

	/**
	 * Stores the given value unchecked; only endElement measures the length.
	 */
	public ExternalClearingSystemIdentification1Code(String value)
	{
		super(value);
	}

	public ExternalClearingSystemIdentification1Code()
	{
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// Tested after super.endElement has run. "ABCDEF" throws "Max length", while "ABCDE"
		// passes at exactly 5; a zero-length value throws "Min length", and the locator gives the
		// position.
		if (value.length() < 1)
		{
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		}
		if (value.length() > 5)
		{
			throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
		}
	}
}

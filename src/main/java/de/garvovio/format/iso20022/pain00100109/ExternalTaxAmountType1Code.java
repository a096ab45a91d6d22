/*
 * Wraps a code string whose length is checked when its element closes during parsing; anything
 * outside 1 to 4 characters raises a SAXParseException tied to the parser's locator.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalTaxAmountType1Code extends SimpleStringElement
{
	private static final long serialVersionUID = 1L;

	public ExternalTaxAmountType1Code(final String value)
	{
		super(value);
	}
	public ExternalTaxAmountType1Code() {}
	

	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
		super.endElement(parser);
		// Checks follow the base handling; "AB" passes, "" fails the minimum and "ABCDEF" fails
		// the maximum.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.",parser.getLocator());
		if (value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.",parser.getLocator());
	}
}

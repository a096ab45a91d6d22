/*
 * Keeps a string element value and, when the element ends, throws a parse exception unless the
 * value has 1 to 4 characters.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalDiscountAmountType1Code extends SimpleStringElement
{
	private static final long serialVersionUID=1L;

	public ExternalDiscountAmountType1Code( String value)
	{
		super( value);
	}

	public ExternalDiscountAmountType1Code()
	{

	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// The checks run after the base class's end handling, on the inherited value. For example,
		// length 0 breaks the lower bound, length 5 breaks the upper bound, and lengths 1 through
		// 4 pass.
		super.endElement( parser);
		if ( value.length() < 1)
		{
			throw new SAXParseException( "Min length of 1 undershoot.", parser.getLocator());
		}

		if ( value.length() > 4)
		{
			throw new SAXParseException( "Max length of 4 exeeded.", parser.getLocator());
		}
	}
}

package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Factor used to convert an amount from one currency into another. This reflects the price at which one currency was bought with another currency.<p>
 * Usage: The instructed amount is multiplied by the exchange rate to result in the amount to be settled.
 */
public class BaseOneRate extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public BaseOneRate(BigDecimal value)
	{
		super(value);
	}

	public BaseOneRate()
	{
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// At most 10 fraction digits and 11 total digits, so 1.2345678901 passes. No minimum is
		// checked, so negative rates are not rejected here.
		super.endElement(parser);

		((DecimalElement.Parser) parser).checkFractionDigits(10);
		((DecimalElement.Parser) parser).checkTotalDigits(11);
	}

}

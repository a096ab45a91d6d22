/*
 * Decimal amount element whose parsed value must be zero or more, with at most 5 fraction digits
 * and 18 digits in total.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAndAmount extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public ImpliedCurrencyAndAmount( BigDecimal value)
	{
	  super(value);
	}

	public ImpliedCurrencyAndAmount()
	{
	  super();
	}

	/**
	 * The lower bound is inclusive, so 0 passes and -0.01 fails.
	 */
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal( "0");

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
	  super.endElement(parser);
	  // Base handling runs before the checks. For example, 12.34567 passes all three, 1.123456
	  // fails on six fraction digits, and a 19-digit integer fails the total-digit limit.
	  checkMinInclusive( MIN_INCLUSIVE);
	  ( (DecimalElement.Parser)parser).checkFractionDigits(5);
	  ( (DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}

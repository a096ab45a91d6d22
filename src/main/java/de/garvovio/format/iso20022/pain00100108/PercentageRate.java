/*
 * A decimal element that, once parsed, may have at most 10 fraction digits and 11 digits in total.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement
{
	private static final long serialVersionUID = 1L;
	
	
	public PercentageRate(BigDecimal value)
	{
		super(value);
	}
	
	public PercentageRate()
	{
		super();
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The casts below require the parser to be a Parser; any other ElementParser type throws a
		// ClassCastException.
		super.endElement(parser);
		((Parser)parser).checkFractionDigits(10);
		((Parser)parser).checkTotalDigits(11);
	}
	
	
	
}

/*
 * Decimal element checked after parsing against a lower bound of 0, 13 fraction digits and 18
 * total digits.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType extends DecimalElement
{
	private static final long serialVersionUID = 1L;
	
	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType(BigDecimal value)
	{
		super(value);
	}
	
	public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType()
	{
	}
	
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// With 13 fraction digits allowed out of 18, at most 5 digits remain before the point:
		// 12345.1234567890123 fits, while 123456.1234567890123 has 19 digits and fails.
		checkMinInclusive(MIN_INCLUSIVE);
		((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkFractionDigits(13);
		((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}

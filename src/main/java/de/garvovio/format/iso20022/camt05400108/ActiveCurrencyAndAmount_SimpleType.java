/*
 * Decimal element whose value is checked after parsing: at least 0, at most 5 fraction digits and
 * 18 total digits.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount_SimpleType extends DecimalElement
{
	private static final long serialVersionUID = 1L;
	
	public ActiveCurrencyAndAmount_SimpleType(BigDecimal value)
	{
		super(value);
	}
	
	public ActiveCurrencyAndAmount_SimpleType()
	{
	}
	
	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		// For example, 1234.56 (2 fraction digits, 6 total) passes, while 1.123456 fails with 6
		// fraction digits. The casts require the parser to be a DecimalElement.Parser.
		checkMinInclusive(MIN_INCLUSIVE);
		((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkFractionDigits(5);
		((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}

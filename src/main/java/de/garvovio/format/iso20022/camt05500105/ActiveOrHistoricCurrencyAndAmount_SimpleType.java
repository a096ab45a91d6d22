/*
 * Validates a decimal amount when its element closes, after the base class has parsed it.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement
{
	private static final long serialVersionUID=1l;

	public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType()
	{
	}

	private static final BigDecimal MIN_INCLUSIVE=new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		// The lower bound zero is inclusive, so 0 passes; the casts require a
		// DecimalElement.Parser, which then applies the limits 5 and 18.
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser)parser).checkFractionDigits(5);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}

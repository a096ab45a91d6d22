/*
 * Validates a decimal amount when its element closes: the value must not be negative and must fit
 * within 5 fraction digits and 18 total digits.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType()
	{
	}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The base class's end handling runs first, so the checks below see the parsed value; 0
		// itself passes because the minimum is inclusive.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser)parser).checkFractionDigits(5);
		((DecimalElement.Parser)parser).checkTotalDigits(18);
	}
}

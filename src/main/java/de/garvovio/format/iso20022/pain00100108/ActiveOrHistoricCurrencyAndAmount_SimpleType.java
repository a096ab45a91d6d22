package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Amount of money to be moved between the debtor and creditor, before deduction of charges, expressed in the currency as ordered by the initiating party.<p>
 * This amount has to be transported unchanged through the transaction chain.
 */
public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleType()
	{
		super();
	}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);

		// Zero is allowed, negatives are rejected. At most 5 fraction digits and 18 digits in
		// total, e.g. 1234567890123.12345 has 18 and passes.
		checkMinInclusive(MIN_INCLUSIVE);
		((DecimalElement.Parser) parser).checkFractionDigits(5);
		((DecimalElement.Parser) parser).checkTotalDigits(18);
	}

}

/*
 * Holds a decimal amount and checks it once the element ends: zero is the inclusive minimum, with
 * at most 5 fraction digits and 18 digits in total. The digit checks cast the parser to this
 * package's Parser type.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAndAmount extends DecimalElement
{
	private static final long serialVersionUID = 1L;

	public ImpliedCurrencyAndAmount(BigDecimal value)
	{
		super(value);
	}

	public ImpliedCurrencyAndAmount() {}

	private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		this.checkMinInclusive(MIN_INCLUSIVE);
		((Parser)parser).checkFractionDigits(5);
		((Parser)parser).checkTotalDigits(18);
	}
}

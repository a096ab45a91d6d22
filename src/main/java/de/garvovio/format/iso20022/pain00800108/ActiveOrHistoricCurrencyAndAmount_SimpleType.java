/*
 * Decimal amount element that rejects negative values and applies digit-count limits once its text
 * has been parsed.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType
	extends DecimalElement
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
	
	/*
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser)
		throws SAXException
	{
		// The base handling runs first so the value exists before the bounds are checked; the
		// casts require the parser to be this package's Parser type.
		super.endElement(parser);
		checkMinInclusive(MIN_INCLUSIVE);
		((Parser)parser).checkFractionDigits(5);
		((Parser)parser).checkTotalDigits(18);
	}
}

/*
 * Decimal amount element that, once the superclass has ended the element, must lie between 0.01
 * and 999999999.99 and pass fraction-digit and total-digit checks of 2 and 11.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA extends DecimalElement
{
    private static final long serialVersionUID = 1L;

	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA(BigDecimal value)
	{
		super(value);
	}

	public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA()
	{
	}
	
	
 	private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01"); 
    private final static BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99"); 
		
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		super.endElement(parser);
		
		// The bounds agree with the digit limits: 999999999.99 has 9 integer and 2 fraction
		// digits, 11 in all. The parser must be a Parser, or the casts below throw
		// ClassCastException.
		checkMinInclusive(MIN_INCLUSIVE);
		checkMaxInclusive(MAX_INCLUSIVE);
		
		((Parser)parser).checkFractionDigits(2);
		((Parser)parser).checkTotalDigits(11);
	}
}

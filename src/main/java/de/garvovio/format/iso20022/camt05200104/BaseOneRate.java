/*
 * Decimal element for a rate that adds digit limits when the element closes.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Satz als Dezimalzahl zur Basis eins (höchstens 11 Stellen, davon 10 Nachkommastellen).
 * 
 */
public class BaseOneRate extends DecimalElement
{
	
	private static final long serialVersionUID = 1L;

	public BaseOneRate(BigDecimal value)
	{
		super(value);
	}
	
	public BaseOneRate()
	{
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException 
	{
		// The base handling runs first. The two casts need the parser to be a
		// DecimalElement.Parser, or a ClassCastException follows. The limits passed are 10
		// fraction digits and 11 total digits.
		super.endElement(parser);
		((DecimalElement.Parser)parser).checkFractionDigits(10);
		((DecimalElement.Parser)parser).checkTotalDigits(11);
	}


}

/*
 * Adds a mandatory Ccy currency attribute to a decimal amount whose range and digit checks live in
 * the base type. The code is read when attributes are set during parsing, and it is written after
 * the base attributes when printing.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount
	extends ActiveOrHistoricCurrencyAndAmount_SimpleType
{
	private static final long serialVersionUID = 1L;
	
	private ActiveOrHistoricCurrencyCode ccy;
	
	public ActiveOrHistoricCurrencyCode getCcy()
	{
		return ccy;
	}
	
	public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy)
	{
		super(value);
		this.ccy = ccy;
	}
	
	public ActiveOrHistoricCurrencyAndAmount()
	{
	}
	
	@Override
	protected void addAttributes(EbicsPrintStream ps)
	{
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}
	
	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException
	{
		super.setAttributes(attributes);
		// Each parse creates a fresh code object, stores it in the field and hands it to the
		// attributes object to fill.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}
	
}

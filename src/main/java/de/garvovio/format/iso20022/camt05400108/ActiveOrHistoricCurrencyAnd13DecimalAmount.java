/*
 * Amount allowing up to 13 fraction digits, paired with a mandatory Ccy attribute; the constructor
 * sets both when building, and parsing fills ccy through setAttributes.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount extends ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType
{
	private static final long serialVersionUID = 1L;
	
	private ActiveOrHistoricCurrencyCode ccy; //1:1
	public ActiveOrHistoricCurrencyCode getCcy()
	{
		return ccy;
	}
	
	public ActiveOrHistoricCurrencyAnd13DecimalAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy)
	{
		super(value);
		this.ccy = ccy;
	}
	
	public ActiveOrHistoricCurrencyAnd13DecimalAmount()
	{
	}
	
	@Override
	protected void addAttributes(EbicsPrintStream ps)
	{
		super.addAttributes(ps);
		// Written after the superclass attributes; ccy stays null for an object made with the
		// no-argument constructor until attributes are parsed.
		ps.addAttribute("Ccy", ccy);
	}
	
	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException
	{
		super.setAttributes(attributes);
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}
}

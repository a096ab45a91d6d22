/*
 * A decimal amount carrying a mandatory Ccy attribute holding a three-letter currency code, with
 * the value checks inherited from its simple type.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount extends ActiveCurrencyAndAmount_SimpleType
{
	private static final long serialVersionUID = 1L;
	
	private ActiveCurrencyCode ccy; //1:1
	public ActiveCurrencyCode getCcy()
	{
		return ccy;
	}
	
	public ActiveCurrencyAndAmount(BigDecimal value, ActiveCurrencyCode ccy)
	{
		super(value);
		this.ccy = ccy;
	}
	
	public ActiveCurrencyAndAmount()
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
		// A fresh code object is assigned to ccy and handed to setMandatoryValue to fill, so each
		// parse replaces the previous currency.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveCurrencyCode());
	}
}

/*
 * Extends the bounded decimal amount with a mandatory Ccy attribute, which setAttributes reads and
 * addAttributes writes after the inherited attributes.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmountSEPA extends ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA
{
    private static final long serialVersionUID = 1L;
    
	private ActiveOrHistoricCurrencyCodeEUR ccy;
	
	/**
	Ccy
	**/
	public ActiveOrHistoricCurrencyCodeEUR getCcy()
	{
		return ccy;
	}
	
	public ActiveOrHistoricCurrencyAndAmountSEPA(BigDecimal value,ActiveOrHistoricCurrencyCodeEUR ccy)
	{
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAndAmountSEPA()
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
		// A fresh currency object is assigned to ccy and handed to setMandatoryValue, so each
		// parse replaces any currency set through the constructor.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCodeEUR());
	}
}

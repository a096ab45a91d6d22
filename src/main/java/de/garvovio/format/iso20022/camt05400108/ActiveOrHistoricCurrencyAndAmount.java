/*
 * Amount whose value checks come from its simple type, plus a mandatory Ccy attribute that is read
 * and written alongside the value.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType
{
	private static final long serialVersionUID = 1L;
	
	private ActiveOrHistoricCurrencyCode ccy; //1:1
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
		// ccy is replaced by a new code object before setMandatoryValue fills it from the Ccy
		// attribute, so the field refers to the object the parser populated.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}
}

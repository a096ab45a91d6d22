/*
 * Extends the decimal amount type with a mandatory Ccy attribute: it reads the attribute while
 * parsing and writes it after the inherited attributes when printing.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType
{
	private static final long serialVersionUID=1l;

	private ActiveOrHistoricCurrencyCode ccy;

	public ActiveOrHistoricCurrencyCode getCcy()
	{
		return (ccy);
	}

	public ActiveOrHistoricCurrencyAndAmount(BigDecimal value,ActiveOrHistoricCurrencyCode ccy)
	{
		super(value);

		this.ccy=ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount()
	{
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps)
	{
		super.addAttributes(ps);

		ps.addAttribute("Ccy",ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException
	{
		super.setAttributes(attributes);

		// A fresh currency code is created and handed to setMandatoryValue to fill, so ccy is
		// replaced on every parse rather than reused.
		attributes.setMandatoryValue("Ccy",ccy=new ActiveOrHistoricCurrencyCode());
	}
}

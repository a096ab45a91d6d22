/*
 * Adds the mandatory Ccy currency attribute to a non-negative decimal amount. The attribute is
 * read while attributes are set during parsing, and written after the base class's attributes when
 * printing.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType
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
		// A fresh ActiveOrHistoricCurrencyCode replaces ccy on every parse and is handed to
		// setMandatoryValue to receive the value of the Ccy attribute.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}
}

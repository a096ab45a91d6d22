package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * This represents a non-currency code listed ActiveOrHistoricCurrencyAndAmount
 */
public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType
{
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyCode ccy;

	/**
	 * Identification of the currency in which the amount is expressed.
	 * 
	 * The Ccy attribute has an XML length constraint that is restricted to contain three alphabetic characters only, although ISO 4217 provides for the use of numeric currency codes also;
	*/
	public ActiveOrHistoricCurrencyCode getCcy()
	{
		return ccy;
	}

	/**
	 * Creates a new instance with the specified parameters.
	 */
	public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy)
	{
		super(value);
		this.ccy = ccy;
	}

	/**
	 * Creates an empty instance.
	 */
	public ActiveOrHistoricCurrencyAndAmount()
	{
		super();
	}

	@Override
	protected void addAttributes(EbicsPrintStream out)
	{
		super.addAttributes(out);

		// Ccy is written after any attributes added by the superclass.
		out.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException
	{
		super.setAttributes(attributes);

		// A fresh code object replaces any earlier ccy; a missing Ccy attribute makes
		// setMandatoryValue fail the parse.
		ccy = new ActiveOrHistoricCurrencyCode();
		attributes.setMandatoryValue("Ccy", ccy);
	}

}

/*
 * Non-negative amount element that allows up to 13 decimals and also carries a mandatory Ccy
 * attribute holding an ActiveOrHistoricCurrencyCode. When writing, addAttributes adds Ccy after
 * the parent's attributes. When reading, setAttributes puts a newly created code into ccy before
 * handing it to setMandatoryValue, so each parse replaces any earlier currency.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount
	extends ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType
{
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyCode ccy;
	/**
	 * Specifies the currency of the amount.
	 */
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount(final java.math.BigDecimal value, final ActiveOrHistoricCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount() {
	}
	
	@Override
	protected void addAttributes(final EbicsPrintStream printStream) {
		super.addAttributes(printStream);
		printStream.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(final EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}

}

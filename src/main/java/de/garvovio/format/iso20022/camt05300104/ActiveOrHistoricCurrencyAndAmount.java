/*
 * Non-negative amount element, limited to 5 decimals, that also carries a mandatory Ccy attribute
 * holding an ActiveOrHistoricCurrencyCode. When writing, addAttributes appends Ccy after the
 * parent's attributes. When reading, setAttributes creates a new code object, assigns it to ccy
 * and lets setMandatoryValue fill it, so ccy reflects the most recently parsed element.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount
	extends ActiveOrHistoricCurrencyAndAmount_SimpleType
{
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyCode ccy;
	/**
	 * Specifies the currency of the amount.
	 */
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount(final java.math.BigDecimal value, final ActiveOrHistoricCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount() {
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

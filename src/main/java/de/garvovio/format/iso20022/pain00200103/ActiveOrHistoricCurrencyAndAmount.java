/*
 * Decimal amount that also carries its currency as the Ccy attribute: the range and digit rules
 * come from the superclass, and this class reads and writes the attribute.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {

	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyCode ccy;

	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount() {
		super();
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		// The currency is written after any attributes the superclass adds, e.g. Ccy="EUR" next to
		// the amount 12.50.
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A fresh currency code is created and filled from the Ccy attribute, so each parse
		// replaces any earlier value.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}

}

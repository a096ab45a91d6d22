/*
 * Pairs a non-negative decimal amount allowing up to 13 fraction digits with a currency code
 * carried in the Ccy attribute. setAttributes reads Ccy as a mandatory value into a new
 * ActiveOrHistoricCurrencyCode, and addAttributes writes it after the base class's attributes.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount extends ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType {
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyCode ccy;

	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	/**
	 * ccy has no setter; this constructor or parsing is the only way to set it.
	 */
	public ActiveOrHistoricCurrencyAnd13DecimalAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount() {
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// Each parse replaces ccy with a fresh code object that the attribute value is read into.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}
}

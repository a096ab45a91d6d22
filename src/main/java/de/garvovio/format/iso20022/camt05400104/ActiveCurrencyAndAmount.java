/*
 * Pairs a non-negative decimal amount, validated by its base type, with a currency code carried in
 * the Ccy attribute. setAttributes reads Ccy into a new ActiveCurrencyCode as a mandatory value,
 * and addAttributes writes it back after the base class's attributes.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount extends ActiveCurrencyAndAmount_SimpleType {
	private static final long serialVersionUID = 1L;

	private ActiveCurrencyCode ccy;

	public ActiveCurrencyCode getCcy() {
		return ccy;
	}

	/**
	 * ccy has no setter, so this constructor or parsing is the only way to fill it.
	 */
	public ActiveCurrencyAndAmount(BigDecimal value, ActiveCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveCurrencyAndAmount() {
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		attributes.setMandatoryValue("Ccy", ccy = new ActiveCurrencyCode());
	}
}

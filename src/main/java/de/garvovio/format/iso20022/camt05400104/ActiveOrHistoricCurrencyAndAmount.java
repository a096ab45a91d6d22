/*
 * Pairs a non-negative decimal amount with an ActiveOrHistoricCurrencyCode held in the Ccy
 * attribute. setAttributes reads Ccy as a mandatory value into a new code object, and
 * addAttributes writes it out after the base class's attributes.
 */
package de.garvovio.format.iso20022.camt05400104;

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

	/**
	 * ccy has no setter, so it comes only from this constructor or from parsing.
	 */
	public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount() {
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A new code object replaces ccy on each parse, and the attribute text is read into it.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
	}
}

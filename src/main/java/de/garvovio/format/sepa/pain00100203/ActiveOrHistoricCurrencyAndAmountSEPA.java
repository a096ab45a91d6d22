/*
 * Amount element that adds a Ccy attribute of type ActiveOrHistoricCurrencyCodeEUR to the decimal
 * amount of its superclass. Range and digit checks come from the superclass. This class only reads
 * and writes the attribute, calling super first in both directions so base attributes keep their
 * place.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * SimpleType "ActiveOrHistoricCurrencyAndAmountSEPA"
 * Restriction of "ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA"
 */
public class ActiveOrHistoricCurrencyAndAmountSEPA extends ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA {
	private static final long serialVersionUID = 1L;
	
	private ActiveOrHistoricCurrencyCodeEUR ccy;
	
	public ActiveOrHistoricCurrencyCodeEUR getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAndAmountSEPA(BigDecimal value, ActiveOrHistoricCurrencyCodeEUR ccy) {
		super(value);
		this.ccy = ccy;
	}
	
	public ActiveOrHistoricCurrencyAndAmountSEPA() {
		// do nothing
	}
	
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}
	
	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		// A fresh EUR code object replaces ccy before setMandatoryValue fills it, so a reused
		// instance never keeps a currency from an earlier parse.
		super.setAttributes(attributes);
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCodeEUR());
	}
}

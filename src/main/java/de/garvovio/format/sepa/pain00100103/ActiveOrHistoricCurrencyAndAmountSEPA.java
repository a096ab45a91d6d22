/*
 * Adds a mandatory Ccy attribute, limited to EUR, to the bounded decimal amount. Reading goes
 * through setAttributes, which lets the base class handle its attributes first and then passes a
 * fresh EUR code object to setMandatoryValue for Ccy. Writing goes through addAttributes, which
 * adds Ccy after the base attributes.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmountSEPA
		extends ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] @Ccy: ActiveOrHistoricCurrencyCodeEUR
	 */

	private ActiveOrHistoricCurrencyCodeEUR ccy;

	public ActiveOrHistoricCurrencyCodeEUR getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAndAmountSEPA(BigDecimal value, ActiveOrHistoricCurrencyCodeEUR ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAndAmountSEPA() {
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		// Base attributes are written first, then Ccy.
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// The field is assigned the new object before setMandatoryValue runs, so ccy points at
		// that object whatever the call then does.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCodeEUR());
	}
}

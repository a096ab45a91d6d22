/*
 * Adds a mandatory Ccy attribute to a decimal amount whose range and digits the superclass checks,
 * and the attribute is limited to EUR. Reading and writing both call the superclass first and then
 * handle Ccy.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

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
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A fresh code object goes to setMandatoryValue and is stored in ccy in the same step, so
		// getCcy returns the parsed attribute.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCodeEUR());
	}
}

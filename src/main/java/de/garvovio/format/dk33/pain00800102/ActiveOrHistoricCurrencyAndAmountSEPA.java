/*
 * Adds a mandatory Ccy attribute, typed to allow only EUR, to the decimal amount. Printing and
 * parsing both run the superclass attribute handling first and then handle Ccy, so the amount's
 * own range and digit checks stay in the parent class.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmountSEPA extends ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA {
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyCodeEUR ccy;
	/**
	 * @return the ccy
	 */
	public ActiveOrHistoricCurrencyCodeEUR getCcy() {
		return ccy;
	}
	/**
	 * @param ccy the ccy to set
	 */
	public ActiveOrHistoricCurrencyAndAmountSEPA(BigDecimal value, ActiveOrHistoricCurrencyCodeEUR ccy) {
		super(value);
		this.ccy = ccy;
	}
	public ActiveOrHistoricCurrencyAndAmountSEPA() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.format.dk33.pain00800102.ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA#addAttributes(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}
	/* (non-Javadoc)
	 * @see de.garvovio.format.dk33.pain00800102.ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA#setAttributes(de.garvovio.ebics.schema.EbicsAttributes)
	 */
	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A fresh ActiveOrHistoricCurrencyCodeEUR is created and passed to setMandatoryValue on
		// each parse, replacing any ccy given to the constructor.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCodeEUR());
	}
}

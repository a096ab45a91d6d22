/*
 * Adds a mandatory Ccy attribute to the bounded decimal amount of its superclass; the attribute's
 * type limits it to EUR. It is read and written together with the superclass attributes.
 */
package de.garvovio.format.sepa.pain00100303;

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
		// Superclass attributes are written first, then Ccy.
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}
	
	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A fresh currency object is assigned before the call, so after parsing the field refers
		// to the object that setMandatoryValue filled.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCodeEUR());
	}

}

/*
 * Pairs a decimal amount with a Ccy attribute of the EUR-only code type. The value and its range
 * checks come from the superclass, and this class adds the currency on both the reading and the
 * writing path.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmountSEPA extends ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA {
	
	private static final long serialVersionUID = 1L;
	
	private ActiveOrHistoricCurrencyCodeEUR ccy;
	public ActiveOrHistoricCurrencyCodeEUR getCcy() { return ccy; }
	
	public ActiveOrHistoricCurrencyAndAmountSEPA(BigDecimal value, ActiveOrHistoricCurrencyCodeEUR ccy) {
		super(value);
		this.ccy = ccy;
	}
	public ActiveOrHistoricCurrencyAndAmountSEPA() {}
	
	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		// The superclass attributes are written first, then Ccy.
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}
	
	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A fresh code object is created and handed over as the mandatory Ccy value, so each parse
		// replaces any currency set through the constructor.
		attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCodeEUR());
	}

}

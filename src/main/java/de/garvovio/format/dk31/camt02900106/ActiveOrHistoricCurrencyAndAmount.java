/*
 * Decimal amount that also carries its currency in a Ccy attribute. The value checks are inherited
 * from the superclass, and the currency is read and written next to them.
 */
package de.garvovio.format.dk31.camt02900106;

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
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		// The superclass attributes are written first, then Ccy.
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// Parsing replaces ccy with a fresh ActiveOrHistoricCurrencyCode that setMandatoryValue
		// fills from the Ccy attribute. Its three-letter pattern check then applies to that text.
		attributes.setMandatoryValue("Ccy" ,ccy = new ActiveOrHistoricCurrencyCode());
	}

}

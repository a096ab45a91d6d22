/*
 * Money amount element that carries a Ccy currency attribute beside its decimal value. The
 * superclass checks the value, and this class writes Ccy on output and reads it back on parse as a
 * mandatory attribute.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount extends ActiveCurrencyAndAmount_SimpleType {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.ActiveCurrencyCode ccy;

	public ActiveCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveCurrencyAndAmount(BigDecimal value, ActiveCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveCurrencyAndAmount() {
	}

	@Override
	protected void addAttributes(EbicsPrintStream ps) {
		// The inherited attributes are handled before Ccy is added.
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}

	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A fresh code is stored in ccy before setMandatoryValue fills it, so any currency held
		// before the parse is dropped.
		attributes.setMandatoryValue("Ccy", this.ccy = new ActiveCurrencyCode());
	}

}

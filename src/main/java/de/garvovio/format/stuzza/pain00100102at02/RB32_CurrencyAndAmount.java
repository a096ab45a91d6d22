/*
 * Amount that carries a Ccy attribute of type RB32_CurrencyCode, so besides the numeric checks of
 * its base type the currency must be EUR.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class RB32_CurrencyAndAmount extends RB32_CurrencyAndAmount_SimpleType {

	private static final long serialVersionUID = 1L;

	private RB32_CurrencyCode ccy;

	public RB32_CurrencyCode getCcy() {
		return ccy;
	}

	public RB32_CurrencyAndAmount(BigDecimal value, RB32_CurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public RB32_CurrencyAndAmount() {
	}

	/**
	 * Base attributes are written first, then Ccy.
	 */
	protected void addAttributes(EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", ccy);
	}

	/**
	 * Creates a fresh code object and passes it to setMandatoryValue under Ccy; this new object
	 * replaces any ccy set before.
	 */
	protected void setAttributes(EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		attributes.setMandatoryValue("Ccy", ccy = new RB32_CurrencyCode());
	}

}

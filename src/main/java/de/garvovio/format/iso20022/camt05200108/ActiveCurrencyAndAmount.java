/*
 * Adds a mandatory Ccy currency attribute to a non-negative decimal amount; setAttributes reads it
 * during parsing, and addAttributes writes it after the base attributes on output.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount extends ActiveCurrencyAndAmount_SimpleType {
	private static final long serialVersionUID = 1L;
	/**ccy <b>[1]</b><br>*/
	private ActiveCurrencyCode ccy;

	/**Getter fuer ActiveCurrencyCode ccy <b>[1]</b><br>*/
	public ActiveCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveCurrencyAndAmount(final BigDecimal value, ActiveCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveCurrencyAndAmount() {
		super();
	}

	@Override
	protected void addAttributes(final EbicsPrintStream ps) {
		super.addAttributes(ps);
		ps.addAttribute("Ccy", this.ccy);
	}

	@Override
	protected void setAttributes(final EbicsAttributes attributes) throws SAXException {
		super.setAttributes(attributes);
		// A new ActiveCurrencyCode replaces the field before the attribute is passed in, so a
		// reused object keeps no earlier currency.
		attributes.setMandatoryValue("Ccy", this.ccy = new ActiveCurrencyCode());
	}
}

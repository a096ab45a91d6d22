/*
 * Adds a mandatory Ccy attribute, an ActiveOrHistoricCurrencyCode, to a non-negative decimal
 * amount; setAttributes reads it during parsing, and addAttributes writes it after the base
 * attributes on output.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {
	private static final long serialVersionUID = 1L;
	/**ccy <b>[1]</b><br>*/
	private ActiveOrHistoricCurrencyCode ccy;

	/**Getter fuer ActiveOrHistoricCurrencyCode ccy <b>[1]</b><br>*/
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount(final BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAndAmount() {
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
		// The code object is created and stored in the field before the attribute value is passed
		// to it, so parsing into a reused amount never keeps the previous currency.
		attributes.setMandatoryValue("Ccy", this.ccy = new ActiveOrHistoricCurrencyCode());
	}
}

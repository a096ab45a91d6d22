/*
 * Adds a mandatory Ccy attribute, an ActiveOrHistoricCurrencyCode, to a decimal amount that allows
 * up to 13 fraction digits; setAttributes reads it during parsing, and addAttributes writes it
 * after the base attributes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount extends ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType {
	private static final long serialVersionUID = 1L;
	/**ccy <b>[1]</b><br>*/
	private ActiveOrHistoricCurrencyCode ccy;

	/**Getter fuer ActiveOrHistoricCurrencyCode ccy <b>[1]</b><br>*/
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount(final BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
		super(value);
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAnd13DecimalAmount() {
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
		// The field is replaced with a fresh code object before the attribute is passed in, so a
		// reused amount keeps no earlier currency.
		attributes.setMandatoryValue("Ccy", this.ccy = new ActiveOrHistoricCurrencyCode());
	}
}

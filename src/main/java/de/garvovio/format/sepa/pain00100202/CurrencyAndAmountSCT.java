/*
 * Adds a currency to a decimal amount, writing it as the Ccy attribute when printed and reading it
 * back from that attribute when parsed.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;
import java.util.Currency;

import org.xml.sax.SAXException;

public class CurrencyAndAmountSCT extends CurrencyAndAmount_SimpleTypeSCT {

	private static final long serialVersionUID = 1L;
	private Currency ccy;
	
	
	
	public CurrencyAndAmountSCT() {}



	/**
	 * @return the ccy
	 */
	public Currency getCcy() {
		return ccy;
	}



	/**
	 * @param amt
	 * @param ccy
	 */
	public CurrencyAndAmountSCT(BigDecimal amt, Currency ccy) {
		super(amt);
		this.ccy = ccy;
	}



	@Override
	public void addAttributes(EbicsPrintStream ps) {
		// ccy must be set before printing, because getCurrencyCode is called on it directly; for
		// Currency EUR this writes Ccy as EUR.
		ps.addAttribute("Ccy", ccy.getCurrencyCode());
	}
	
	@Override
	protected void setAttributes(EbicsAttributes attributes)
			throws SAXException {
		// Currency.getInstance throws IllegalArgumentException when the attribute is not an ISO
		// 4217 code.
		ccy = Currency.getInstance(attributes.getMandatoryValue("Ccy"));
	}


}

/*
 * Holds a decimal amount with its currency, carried in the Ccy attribute when written and read
 * back from that attribute when parsed.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.util.Currency;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class CurrencyAndAmount extends DecimalElement {

	private static final long serialVersionUID = 1L;
	
	private Currency ccy;

	/**
	 * ccy stays null until setAttributes runs, and addAttributes would then throw
	 * NullPointerException.
	 */
	public CurrencyAndAmount() {
	}
	
	public CurrencyAndAmount(Currency ccy, BigDecimal amount) {
		super(amount);
		this.ccy = ccy;
	}
	
	public Currency getCcy() {
		return ccy;
	}

	@Override
	public void addAttributes(EbicsPrintStream ps) {
		ps.addAttribute("Ccy", ccy.getCurrencyCode());
	}
	
	@Override
	protected void setAttributes(EbicsAttributes attributes) throws SAXException { 
		// Reads the Ccy attribute and resolves it to a Currency through Currency.getInstance.
		ccy = Currency.getInstance(attributes.getMandatoryValue("Ccy"));
	}

}

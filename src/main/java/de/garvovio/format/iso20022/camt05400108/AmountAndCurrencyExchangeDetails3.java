/*
 * Pairs an amount with an optional currency exchange. The amount comes from the constructor or
 * from parsing, and the exchange from setCcyXchg or parsing. createChild fills the fields as their
 * elements arrive, and printValue writes Amt before CcyXchg.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails3 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private ActiveOrHistoricCurrencyAndAmount amt;
	
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	
	private CurrencyExchange5 ccyXchg;
	
	public CurrencyExchange5 getCcyXchg() {
		return ccyXchg;
	}
	
	public void setCcyXchg(CurrencyExchange5 value) {
		this.ccyXchg = value;
	}
	
	/**
	 * Only the amount is a constructor argument. ccyXchg stays null until it is set.
	 */
	public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}
	
	public AmountAndCurrencyExchangeDetails3() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("CcyXchg".equals(localName) && parser.allowChild(1)) {
				return ccyXchg = new CurrencyExchange5();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the position of Amt, the one field without a setter.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CcyXchg", ccyXchg);
	}
	
}

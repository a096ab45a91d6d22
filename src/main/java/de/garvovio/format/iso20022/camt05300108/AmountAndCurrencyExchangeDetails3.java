/*
 * Pairs a mandatory currency amount with an optional currency exchange. Parsing fills the two
 * fields through createChild, and endElement has the parser check that the required Amt was seen.
 * printValue writes Amt and then CcyXchg.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails3 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Amt has no setter, so it is set only by the one-argument constructor or by parsing.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	
	private CurrencyExchange5 ccyXchg;
	public CurrencyExchange5 getCcyXchg() {
		return ccyXchg;
	}
	public void setCcyXchg(CurrencyExchange5 ccyXchg) {
		this.ccyXchg = ccyXchg;
	}
	public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}

	public AmountAndCurrencyExchangeDetails3(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		if( parser.isParentUri( namespaceURI) ){
			// Amt is checked under index 0 and CcyXchg under index 1. Names from another
			// namespace, or names not listed, give null.
			if( "Amt".equals(localName) && parser.allowChild(0) )
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			else if( "CcyXchg".equals(localName) && parser.allowChild(1) )
				return ccyXchg = new CurrencyExchange5();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Amt's index in createChild, the only field the constructor requires.
		parser.checkLastMandatory( 0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CcyXchg", ccyXchg );
	}
}

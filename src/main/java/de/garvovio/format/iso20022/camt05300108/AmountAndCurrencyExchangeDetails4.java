/*
 * Holds a typed amount: a type text (Tp), a currency amount and an optional currency exchange. It
 * is used as the repeated proprietary amount in AmountAndCurrencyExchange3. createChild builds
 * each child in sequence indexes 0 to 2, endElement checks the mandatory part, and printValue
 * writes Tp, Amt, CcyXchg in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails4 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Tp and Amt have no setters. They come from the two-argument constructor or from parsing,
	 * while CcyXchg can also be set afterwards.
	 */
	private Max35Text tp;
	public Max35Text getTp() {
		return tp;
	}
	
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

	public AmountAndCurrencyExchangeDetails4(Max35Text tp, ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.tp = tp;
		this.amt = amt;
	}

	public AmountAndCurrencyExchangeDetails4(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		if( parser.isParentUri( namespaceURI) ){
			// Returning the new object lets the parser fill it, while the field already refers to
			// it.
			if( "Tp".equals(localName) && parser.allowChild(0) )
				return tp = new Max35Text();
			else if( "Amt".equals(localName) && parser.allowChild(1) )
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			else if( "CcyXchg".equals(localName) && parser.allowChild(2) )
				return ccyXchg = new CurrencyExchange5();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is Amt's index, the last of the two fields the constructor requires.
		parser.checkLastMandatory( 1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CcyXchg", ccyXchg );
	}
}

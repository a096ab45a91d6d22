/*
 * Holds an amount range with an optional credit/debit code and a currency code. It is built either
 * in code through the two-argument constructor or by the parser, which calls createChild for each
 * nested element and endElement once the element closes. printValue writes the three children back
 * in the fixed order Amt, CdtDbtInd, Ccy.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmountRange2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private ImpliedCurrencyAmountRange1Choice amt;
	
	public ImpliedCurrencyAmountRange1Choice getAmt() {
		return amt;
	}
	
	private CreditDebitCode cdtDbtInd;
	
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}
	
	public void setCdtDbtInd(CreditDebitCode value) {
		this.cdtDbtInd = value;
	}
	
	private ActiveOrHistoricCurrencyCode ccy;
	
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}
	
	/**
	 * Amount and currency are the constructor's arguments. The credit/debit code stays null unless
	 * setCdtDbtInd is called.
	 */
	public ActiveOrHistoricCurrencyAndAmountRange2(ImpliedCurrencyAmountRange1Choice amt, ActiveOrHistoricCurrencyCode ccy) {
		this.amt = amt;
		this.ccy = ccy;
	}
	
	public ActiveOrHistoricCurrencyAndAmountRange2() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Each branch stores the new, still empty child in its field and returns it so the parser
		// can fill it. Any other name or namespace returns null. Ccy passes the two positions 0
		// and 2 to allowChild, while Amt and CdtDbtInd pass one each.
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ImpliedCurrencyAmountRange1Choice();
			}
			if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
				return cdtDbtInd = new CreditDebitCode();
			}
			if ("Ccy".equals(localName) && parser.allowChild(0,2)) {
				return ccy = new ActiveOrHistoricCurrencyCode();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 2 is the position handed over for Ccy, the last of the three children.
		parser.checkLastMandatory(2);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Ccy", ccy);
	}
	
}

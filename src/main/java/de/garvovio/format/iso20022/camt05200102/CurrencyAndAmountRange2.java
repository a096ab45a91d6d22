/*
 * Describes an amount range with an optional credit/debit indicator and a currency. The
 * constructor takes the range and the currency, and only the indicator has a setter. Children are
 * created in the order Amt, CdtDbtInd, Ccy and printed in that same order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyAndAmountRange2 extends EbicsElement {

private static final long serialVersionUID=1L;

	private ImpliedCurrencyAmountRangeChoice amt;
	private CreditDebitCode cdtDbtInd;
	private ActiveOrHistoricCurrencyCode ccy;

	public ImpliedCurrencyAmountRangeChoice getAmt() {
		return amt;
	}

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd=cdtDbtInd;
	}

	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public CurrencyAndAmountRange2(ImpliedCurrencyAmountRangeChoice amt, ActiveOrHistoricCurrencyCode ccy) {
		this.amt=amt;
		this.ccy=ccy;
	}

	public CurrencyAndAmountRange2() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Amt".equals(localName) && parser.allowChild(0)) 
			    return amt=new ImpliedCurrencyAmountRangeChoice();
			if("CdtDbtInd".equals(localName) && parser.allowChild(1)) 
			    return cdtDbtInd=new CreditDebitCode();
			// Ccy is the only call here that passes 0 rather than -1 before its position 2, and
			// endElement later passes that same position 2 to checkLastMandatory.
			if("Ccy".equals(localName) && parser.allowChild(0, 2)) 
			    return ccy=new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}	

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Ccy", ccy);
	}

}

/*
 * Describes a currency amount range with an optional credit/debit indicator, mapped to and from
 * the XML children Amt, CdtDbtInd and Ccy in that order. Amt and Ccy are required through the
 * constructor. CdtDbtInd is the only field with a setter.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyAndAmountRange2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ImpliedCurrencyAmountRangeChoice amt;
	private CreditDebitCode cdtDbtInd;
	private ActiveOrHistoricCurrencyCode ccy;

	public ImpliedCurrencyAmountRangeChoice getAmt() {
		return amt;
	}

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}
	public void setCdtDbtInd(CreditDebitCode value) {
		this.cdtDbtInd = value;
	}
	
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}
	public CurrencyAndAmountRange2(ImpliedCurrencyAmountRangeChoice amt, ActiveOrHistoricCurrencyCode ccy) {
		this.amt = amt;
		this.ccy = ccy;
	}

	public CurrencyAndAmountRange2() {
	}

	@Override   
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions run Amt 0, CdtDbtInd 1, Ccy 2, matching the print order below.
			if ("Amt".equals(name) && parser.allowChild(0)) return amt = new ImpliedCurrencyAmountRangeChoice();
			if ("CdtDbtInd".equals(name) && parser.allowChild(1)) return cdtDbtInd = new CreditDebitCode();
			// Ccy passes two indexes. The first, 0, is Amt, the last constructor-required element
			// before it; the second, 2, is its own position, with the optional CdtDbtInd at 1
			// lying between them.
			if ("Ccy".equals(name) && parser.allowChild(0, 2)) return ccy = new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 2 is the index of Ccy, the last element the constructor requires.
		parser.checkLastMandatory(2);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Ccy", ccy);
	}
}

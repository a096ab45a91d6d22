/*
 * Holds a currency amount range with an optional credit/debit indicator and a currency code, built
 * from parsed XML and written back out. For each child tag the parser calls createChild, which
 * builds the matching element, stores it in its field and returns it to be filled. endElement then
 * has the parser check the mandatory children. printValue writes them in the order Amt, CdtDbtInd,
 * Ccy.
 */
package de.garvovio.format.iso20022.camt05300108;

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

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	private ActiveOrHistoricCurrencyCode ccy;
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public ActiveOrHistoricCurrencyAndAmountRange2(ImpliedCurrencyAmountRange1Choice amt, ActiveOrHistoricCurrencyCode ccy) {
		super();
		this.amt = amt;
		this.ccy = ccy;
	}

	public ActiveOrHistoricCurrencyAndAmountRange2(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// Only names in the parent's namespace are matched; any other tag gets null. If the parser
		// lets a name through twice, the later object replaces the field.
		if( parser.isParentUri( namespaceURI) ){
			if( "Amt".equals(localName) && parser.allowChild(0) )
				return amt = new ImpliedCurrencyAmountRange1Choice();
			else if( "CdtDbtInd".equals(localName) && parser.allowChild(1) )
				return cdtDbtInd = new CreditDebitCode();
			else if( "Ccy".equals(localName) && parser.allowChild(0, 2) )
				return ccy = new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 2 is the one Ccy is checked under in createChild, the last of the two fields the
		// constructor requires.
		parser.checkLastMandatory( 2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd );
		ps.printElement(null, "Ccy", ccy);
	}
}

/*
 * Describes an adjustment as an amount plus an optional credit/debit indicator, reason and
 * additional text; the parser builds the four children through createChild, endElement checks the
 * mandatory part, and printValue writes them in Amt, CdtDbtInd, Rsn, AddtlInf order. Only Amt is
 * set by the constructor; the other three have setters.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	// Element Amt
	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt () {
		return amt;
	}
	
	// Element CdtDbtInd
	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd () {
		return cdtDbtInd;
	}
	
	public void setCdtDbtInd (CreditDebitCode value) {
		this.cdtDbtInd = value;
	}
	
	// Element Rsn
	private Max4Text rsn;

	public Max4Text getRsn () {
		return rsn;
	}
	
	public void setRsn (Max4Text value) {
		this.rsn = value;
	}
	
	// Element AddtlInf
	private Max140Text addtlInf;

	public Max140Text getAddtlInf () {
		return addtlInf;
	}
	
	public void setAddtlInf (Max140Text value) {
		this.addtlInf = value;
	}
	
	public DocumentAdjustment1 (ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public DocumentAdjustment1 () {
	}

	/**
	 * Each match stores the new child in its field and returns it so the parser fills it in place.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Amt".equals(localName) && parser.allowChild(0))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			if("CdtDbtInd".equals(localName) && parser.allowChild(1))
				return cdtDbtInd = new CreditDebitCode();
			// Rsn and AddtlInf pass two indices, 0 plus their own position, while Amt and
			// CdtDbtInd pass only their position.
			if("Rsn".equals(localName) && parser.allowChild(0,2))
				return rsn = new Max4Text();
			if("AddtlInf".equals(localName) && parser.allowChild(0,3))
				return addtlInf = new Max140Text();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Amt, the child named in the constructor.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "AddtlInf", addtlInf);
	}


}

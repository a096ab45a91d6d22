/*
 * Describes an adjustment to a document: an amount, plus an optional credit/debit indicator,
 * reason code and free text. Only the amount is taken by the constructor, and the other three have
 * setters. Parsing assigns each child to its field by name and position, and printValue writes the
 * four in the order Amt, CdtDbtInd, Rsn, AddtlInf.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount amt;
	private CreditDebitCode cdtDbtInd;
	private Max4Text rsn;
	private Max140Text addtlInf;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	public Max4Text getRsn() {
		return rsn;
	}

	public void setRsn(Max4Text rsn) {
		this.rsn = rsn;
	}

	public Max140Text getAddtlInf() {
		return addtlInf;
	}

	public void setAddtlInf(Max140Text addtlInf) {
		this.addtlInf = addtlInf;
	}

	/**
	 * The amount has no setter, so this constructor is the only way to supply it when building a
	 * value in code.
	 */
	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}

	public DocumentAdjustment1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) 
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			else if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) 
				return cdtDbtInd = new CreditDebitCode();
			else if ("Rsn".equals(localName) && parser.allowChild(0, 2)) 
				return rsn = new Max4Text();
			else if ("AddtlInf".equals(localName) && parser.allowChild(0, 3)) 
				return addtlInf = new Max140Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the index of Amt, the child the constructor requires.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "AddtlInf", addtlInf);
	}

	
}

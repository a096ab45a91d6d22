/*
 * Holds one adjustment made to a document amount as a node of the XML tree. It can be built by the
 * parser through createChild or by hand through the constructors and setters. While parsing, each
 * recognised child tag fills its matching field. endElement then runs the parser's mandatory-child
 * check, and printValue writes the fields back out in the same order createChild tests them.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class DocumentAdjustment1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The amount has no setter, so outside parsing only the one-argument constructor sets it.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	/**
	 * Reason for the adjustment.
	 */
	private Max4Text rsn;

	public Max4Text getRsn() {
		return rsn;
	}

	public void setRsn(Max4Text rsn) {
		this.rsn = rsn;
	}

	private Max140Text addtlInf;

	public Max140Text getAddtlInf() {
		return addtlInf;
	}

	public void setAddtlInf(Max140Text addtlInf) {
		this.addtlInf = addtlInf;
	}

	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}

	public DocumentAdjustment1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// Only tags in the parent's namespace are considered. A tag with another name, or one
		// whose allowChild check fails, falls through to return null. Amt, Rsn and AddtlInf pass 0
		// as the first allowChild argument, and CdtDbtInd passes 1.
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
				return cdtDbtInd = new CreditDebitCode();
			} else if ("Rsn".equals(localName) && parser.allowChild(0, 2)) {
				return rsn = new Max4Text();
			} else if ("AddtlInf".equals(localName) && parser.allowChild(0, 3)) {
				return addtlInf = new Max140Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// Passes 0, the same index createChild uses for Amt.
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

/*
 * Models an adjustment made of an amount, which only the constructor or parsing sets, plus a
 * credit/debit indicator, a reason and extra text, which also have setters. createChild turns each
 * recognised child element into a new field value and hands it back to the parser. printValue
 * emits the four fields in the order Amt, CdtDbtInd, Rsn, AddtlInf, matching the parser indices 0
 * to 3.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * No setter exists, so after construction this changes only when the parser meets an Amt
	 * element.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;

	/**
	 * @return the amt
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}


	private CreditDebitCode cdtDbtInd;

	/**
	 * @return the cdtDbtInd
	 */
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}


	/**
	 * @param cdtDbtInd the cdtDbtInd to set
	 */
	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}


	private Max4Text rsn;

	/**
	 * @return the rsn
	 */
	public Max4Text getRsn() {
		return rsn;
	}


	/**
	 * @param rsn the rsn to set
	 */
	public void setRsn(Max4Text rsn) {
		this.rsn = rsn;
	}


	private Max140Text addtlInf;

	/**
	 * @return the addtlInf
	 */
	public Max140Text getAddtlInf() {
		return addtlInf;
	}


	/**
	 * @param addtlInf the addtlInf to set
	 */
	public void setAddtlInf(Max140Text addtlInf) {
		this.addtlInf = addtlInf;
	}


	//Constructor
	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}


	//Empty Constructor
	public DocumentAdjustment1() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {

			if ("Amt".equals(localName) && parser.allowChild(0)) {
				amt = new ActiveOrHistoricCurrencyAndAmount();
				return amt;
			}

			if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
				cdtDbtInd = new CreditDebitCode();
				return cdtDbtInd;
			}

			// Rsn and AddtlInf use the two-argument allowChild with 0 first, while Amt and
			// CdtDbtInd pass only their own index.
			if ("Rsn".equals(localName) && parser.allowChild(0,2)) {
				rsn = new Max4Text();
				return rsn;
			}

			if ("AddtlInf".equals(localName) && parser.allowChild(0,3)) {
				addtlInf = new Max140Text();
				return addtlInf;
			}

		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Amt, the one field the value constructor takes.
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

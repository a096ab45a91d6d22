/*
 * Holds batch details: a message id, a payment-information id, a transaction count, a total amount
 * and a credit/debit indicator. None of them is taken by a constructor, and each one is set
 * through a setter or by parsing. createChild fills the matching field as each tag is parsed, and
 * printValue writes the fields in that same order. With no endElement override, no required-child
 * check is made here.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;

import org.xml.sax.SAXException;

public class BatchInformation2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text msgId;

	public Max35Text getMsgId() {
		return msgId;
	}

	public void setMsgId(Max35Text msgId) {
		this.msgId = msgId;
	}

	private Max35Text pmtInfId;

	public Max35Text getPmtInfId() {
		return pmtInfId;
	}

	public void setPmtInfId(Max35Text pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
		return ttlAmt;
	}

	public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
		this.ttlAmt = ttlAmt;
	}

	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		// Tags outside the parent's namespace, or tags refused by allowChild, return null. MsgId
		// uses the single-argument allowChild(0), while the later tags pass -1 together with their
		// slots 1 to 4.
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) return msgId = new Max35Text();
			if ("PmtInfId".equals(localName) && parser.allowChild(-1, 1)) return pmtInfId = new Max35Text();
			if ("NbOfTxs".equals(localName) && parser.allowChild(-1, 2)) return nbOfTxs = new Max15NumericText();
			if ("TtlAmt".equals(localName) && parser.allowChild(-1, 3)) return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 4)) return cdtDbtInd = new CreditDebitCode();
		}

		return null;
	}

	/**
	 * Print value.
	 */
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// Output order matches the slot order used in createChild.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "TtlAmt", ttlAmt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
	}

}

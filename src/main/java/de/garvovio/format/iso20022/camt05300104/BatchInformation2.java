/*
 * Holds batch details: a message id, a payment information id, a transaction count, a total amount
 * and a credit/debit indicator. Each field has a getter and a setter, and the constructor sets
 * none of them. createChild builds the child named in the document and hands it to the parser to
 * fill. printValue writes the five children in the same fixed order. There is no endElement
 * override, so no required-child check runs when the element closes.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BatchInformation2
extends EbicsElement {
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
protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	if (parser.isParentUri(uri)) {
	// Indices 0 to 4 give each child's position and match the print order; only MsgId uses the
	// one-argument allowChild.
	if ("MsgId".equals(localName) && parser.allowChild(0)) {
		return msgId = new Max35Text();
	}
	if ("PmtInfId".equals(localName) && parser.allowChild(-1, 1)) {
		return pmtInfId = new Max35Text();
	}
	if ("NbOfTxs".equals(localName) && parser.allowChild(-1, 2)) {
		return nbOfTxs = new Max15NumericText();
	}
	if ("TtlAmt".equals(localName) && parser.allowChild(-1, 3)) {
		return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
	}
	if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 4)) {
		return cdtDbtInd = new CreditDebitCode();
	}
	}
	return null;
}
/**
 * Fields never set are still null here and are passed to printElement as they are.
 */
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "MsgId", msgId);
	ps.printElement(null, "PmtInfId", pmtInfId);
	ps.printElement(null, "NbOfTxs", nbOfTxs);
	ps.printElement(null, "TtlAmt", ttlAmt);
	ps.printElement(null, "CdtDbtInd", cdtDbtInd);
}

}

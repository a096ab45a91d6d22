/*
 * Summarises aggregated card transactions: an additional service code, a category code, a sale
 * reconciliation id, a card sequence number range and a transaction date range. All five are
 * optional and have getters and setters. createChild maps each element name in the parent's
 * namespace to a new child at a fixed index from 0 to 4, stores it and returns it for the parser
 * to fill. printValue writes the children back in the same order, so the two methods must be
 * changed together when a child is added.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardAggregated1
extends EbicsElement {
	private static final long serialVersionUID = 1L;

private CardPaymentServiceType2Code addtlSvc;
public CardPaymentServiceType2Code getAddtlSvc() {
	return addtlSvc;
}
public void setAddtlSvc(CardPaymentServiceType2Code addtlSvc) {
	this.addtlSvc = addtlSvc;
}
private ExternalCardTransactionCategory1Code txCtgy;
public ExternalCardTransactionCategory1Code getTxCtgy() {
	return txCtgy;
}
public void setTxCtgy(ExternalCardTransactionCategory1Code txCtgy) {
	this.txCtgy = txCtgy;
}
private Max35Text saleRcncltnId;
public Max35Text getSaleRcncltnId() {
	return saleRcncltnId;
}
public void setSaleRcncltnId(Max35Text saleRcncltnId) {
	this.saleRcncltnId = saleRcncltnId;
}
private CardSequenceNumberRange1 seqNbRg;
public CardSequenceNumberRange1 getSeqNbRg() {
	return seqNbRg;
}
public void setSeqNbRg(CardSequenceNumberRange1 seqNbRg) {
	this.seqNbRg = seqNbRg;
}
private DateOrDateTimePeriodChoice txDtRg;
public DateOrDateTimePeriodChoice getTxDtRg() {
	return txDtRg;
}
public void setTxDtRg(DateOrDateTimePeriodChoice txDtRg) {
	this.txDtRg = txDtRg;
}
protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	if (parser.isParentUri(uri)) {
	// AddtlSvc alone is checked with the one-argument allowChild at index 0; the later children
	// use the two-argument form with their own index.
	if ("AddtlSvc".equals(localName) && parser.allowChild(0)) {
		return addtlSvc = new CardPaymentServiceType2Code();
	}
	if ("TxCtgy".equals(localName) && parser.allowChild(-1, 1)) {
		return txCtgy = new ExternalCardTransactionCategory1Code();
	}
	if ("SaleRcncltnId".equals(localName) && parser.allowChild(-1, 2)) {
		return saleRcncltnId = new Max35Text();
	}
	if ("SeqNbRg".equals(localName) && parser.allowChild(-1, 3)) {
		return seqNbRg = new CardSequenceNumberRange1();
	}
	if ("TxDtRg".equals(localName) && parser.allowChild(-1, 4)) {
		return txDtRg = new DateOrDateTimePeriodChoice();
	}
	}
	// Null is returned for any other name or namespace, and also for a known name that the parser
	// refuses at that position.
	return null;
}
/**
 * Null fields are passed on unchanged, and this class has no endElement check of its own.
 */
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "AddtlSvc", addtlSvc);
	ps.printElement(null, "TxCtgy", txCtgy);
	ps.printElement(null, "SaleRcncltnId", saleRcncltnId);
	ps.printElement(null, "SeqNbRg", seqNbRg);
	ps.printElement(null, "TxDtRg", txDtRg);
}

}

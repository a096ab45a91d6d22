/*
 * Holds a family code and a sub-family code; the full constructor takes the pair, and it is read
 * back only through getters. createChild creates either code object when its name appears in the
 * parent's namespace. endElement checks the required children at the close, and printValue writes
 * Cd and then SubFmlyCd.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6
extends EbicsElement {
	private static final long serialVersionUID = 1L;

private ExternalBankTransactionFamily1Code cd;
public ExternalBankTransactionFamily1Code getCd() {
	return cd;
}
private ExternalBankTransactionSubFamily1Code subFmlyCd;
public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
	return subFmlyCd;
}
public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd,
		ExternalBankTransactionSubFamily1Code subFmlyCd) {
	super();
	this.cd = cd;
	this.subFmlyCd = subFmlyCd;
}
/**
 * BankTransactionCodeStructure5.createChild uses this constructor and leaves both fields for
 * parsing to fill.
 */
public BankTransactionCodeStructure6() {} 

protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	if (parser.isParentUri(uri)) {
	if ("Cd".equals(localName) && parser.allowChild(0)) {
		return cd = new ExternalBankTransactionFamily1Code();
	}
	if ("SubFmlyCd".equals(localName) && parser.allowChild(1)) {
		return subFmlyCd = new ExternalBankTransactionSubFamily1Code();
	}
	}
	return null;
}
protected void endElement(ElementParser parser)
throws SAXException { 
	// Passes 1, the index of SubFmlyCd in the order that createChild and printValue share.
	parser.checkLastMandatory(1);
}
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "Cd", cd);
	ps.printElement(null, "SubFmlyCd", subFmlyCd);
}

}

/*
 * Holds a bank transaction code as a domain structure, a proprietary structure or both. Both
 * children are optional and can be set through setters or by parsing. createChild creates the
 * matching child for the parser to fill, and printValue writes Domn and then Prtry.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure4
extends EbicsElement {
	private static final long serialVersionUID = 1L;

private BankTransactionCodeStructure5 domn;
public BankTransactionCodeStructure5 getDomn() {
	return domn;
}
public void setDomn(BankTransactionCodeStructure5 domn) {
	this.domn = domn;
}
private ProprietaryBankTransactionCodeStructure1 prtry;
public ProprietaryBankTransactionCodeStructure1 getPrtry() {
	return prtry;
}
public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry) {
	this.prtry = prtry;
}
protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	if (parser.isParentUri(uri)) {
	// Indices 0 and 1 give each child's position and match the order in printValue.
	if ("Domn".equals(localName) && parser.allowChild(0)) {
		return domn = new BankTransactionCodeStructure5();
	}
	if ("Prtry".equals(localName) && parser.allowChild(-1, 1)) {
		return prtry = new ProprietaryBankTransactionCodeStructure1();
	}
	}
	return null;
}
/**
 * There is no endElement override, so nothing is checked when this element closes.
 */
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "Domn", domn);
	ps.printElement(null, "Prtry", prtry);
}

}

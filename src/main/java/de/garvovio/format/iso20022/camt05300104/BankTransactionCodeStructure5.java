/*
 * Holds a domain code and its family structure, both taken by the full constructor and read back
 * only through getters. createChild builds Cd or Fmly for the parser to fill, and endElement then
 * asks the parser to check the required children once the element closes. printValue writes Cd
 * before Fmly.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure5
extends EbicsElement {
	private static final long serialVersionUID = 1L;

private ExternalBankTransactionDomain1Code cd;
public ExternalBankTransactionDomain1Code getCd() {
	return cd;
}
private BankTransactionCodeStructure6 fmly;
public BankTransactionCodeStructure6 getFmly() {
	return fmly;
}
public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd,
		BankTransactionCodeStructure6 fmly) {
	super();
	this.cd = cd;
	this.fmly = fmly;
}
public BankTransactionCodeStructure5() {} 

protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	if (parser.isParentUri(uri)) {
	// If a name matches but the parser rejects it at that position, no object is created and the
	// method reaches null.
	if ("Cd".equals(localName) && parser.allowChild(0)) {
		return cd = new ExternalBankTransactionDomain1Code();
	}
	if ("Fmly".equals(localName) && parser.allowChild(1)) {
		return fmly = new BankTransactionCodeStructure6();
	}
	}
	return null;
}
protected void endElement(ElementParser parser)
throws SAXException { 
	// Passes 1, the index of Fmly, which is the last child the constructor takes.
	parser.checkLastMandatory(1);
}
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "Cd", cd);
	ps.printElement(null, "Fmly", fmly);
}

}

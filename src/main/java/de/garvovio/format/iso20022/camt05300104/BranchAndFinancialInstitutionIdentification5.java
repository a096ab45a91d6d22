/*
 * Identifies a financial institution and, optionally, one of its branches. The constructor takes
 * only the institution identification, which has no setter; the branch can be set later. During
 * parsing, createChild fills both fields and endElement checks the required child at the close.
 * printValue writes FinInstnId before BrnchId.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentification5
extends EbicsElement {
	private static final long serialVersionUID = 1L;

private FinancialInstitutionIdentification8 finInstnId;
public FinancialInstitutionIdentification8 getFinInstnId() {
	return finInstnId;
}
/**
 * Lies after index 0, the index that endElement passes to the check, and the constructor does not
 * take it.
 */
private BranchData2 brnchId;
public BranchData2 getBrnchId() {
	return brnchId;
}
public void setBrnchId(BranchData2 brnchId) {
	this.brnchId = brnchId;
}
public BranchAndFinancialInstitutionIdentification5(
		FinancialInstitutionIdentification8 finInstnId) {
	super();
	this.finInstnId = finInstnId;
}
public BranchAndFinancialInstitutionIdentification5() {} 

protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	if (parser.isParentUri(uri)) {
	if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
		return finInstnId = new FinancialInstitutionIdentification8();
	}
	if ("BrnchId".equals(localName) && parser.allowChild(1)) {
		return brnchId = new BranchData2();
	}
	}
	return null;
}
protected void endElement(ElementParser parser)
throws SAXException { 
	// Passes 0, the index of FinInstnId, which is the only child the constructor takes.
	parser.checkLastMandatory(0);
}
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "FinInstnId", finInstnId);
	ps.printElement(null, "BrnchId", brnchId);
}

}

/*
 * Holds one statement message: a group header, a list of statements and a list of supplementary
 * data entries. During parsing, createChild builds each child for the parser to fill and appends
 * the repeated ones to their lists. endElement runs a required-child check when the element
 * closes. printValue writes the three kinds back out in the same order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class BankToCustomerStatementV04
extends EbicsElement {
	private static final long serialVersionUID = 1L;

private GroupHeader58 grpHdr;
public GroupHeader58 getGrpHdr() {
	return grpHdr;
}
/**
 * The list starts with room for one entry. The getter returns this live list and there is no
 * setter, so callers add statements through getStmts.
 */
private List<AccountStatement4> stmts = new ArrayList<AccountStatement4>(1);
public List<AccountStatement4> getStmts() {
	return stmts;
}
private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
public List<SupplementaryData1> getSplmtryDatas() {
	return splmtryDatas;
}
/**
 * Only the header is a constructor argument; statements are added afterwards through the list from
 * getStmts.
 */
public BankToCustomerStatementV04(GroupHeader58 grpHdr) {
	super();
	this.grpHdr = grpHdr;
}
public BankToCustomerStatementV04() {} 

protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	// A child outside the parent's namespace, or with any other name, falls through to null.
	if (parser.isParentUri(uri)) {
	if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
		return grpHdr = new GroupHeader58();
	}
	// Each Stmt element appends a new statement, so the list keeps document order.
	if ("Stmt".equals(localName) && parser.allowOrIsChild(1)) {
		AccountStatement4 toReturn = new AccountStatement4();
		stmts.add(toReturn);
		return toReturn;
	}
	if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2)) {
		SupplementaryData1 toReturn = new SupplementaryData1();
		splmtryDatas.add(toReturn);
		return toReturn;
	}
	}
	return null;
}
protected void endElement(ElementParser parser)
throws SAXException { 
	// Passes 1, the position of Stmt in the child order GrpHdr 0, Stmt 1, SplmtryData 2.
	parser.checkLastMandatory(1);
}
/**
 * The print order matches the indices used in createChild.
 */
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "GrpHdr", grpHdr);
	ps.printElements(null, "Stmt", stmts);
	ps.printElements(null, "SplmtryData", splmtryDatas);
}

}

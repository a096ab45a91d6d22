/*
 * Represents the document wrapper around a bank-to-customer statement, with one child read and
 * written under "BkToCstmrStmt". createChild creates that child when the parser permits slot 0.
 * endElement has the parser check that mandatory slot, and printValue writes the child back under
 * the same name.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private BankToCustomerStatementV08 bkToCstmrStmt;
	public BankToCustomerStatementV08 getBkToCstmrStmt() { return bkToCstmrStmt; }
	public DocumentType(BankToCustomerStatementV08 bkToCstmrStmt) { this.bkToCstmrStmt = bkToCstmrStmt; }
	public DocumentType() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// An element from another namespace or with any other local name falls through to null.
		if (parser.isParentUri(uri)) {
			if ("BkToCstmrStmt".equals(localName) && parser.allowChild(0)) { return bkToCstmrStmt = new BankToCustomerStatementV08(); }
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BkToCstmrStmt", bkToCstmrStmt);
	}
}

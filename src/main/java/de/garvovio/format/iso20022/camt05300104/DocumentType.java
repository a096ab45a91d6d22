/*
 * Content model for the statement document: a single BkToCstmrStmt child holding a
 * BankToCustomerStatementV04. Parsing creates and stores that child when its name and namespace
 * match, and printValue writes it back under the same name. Document extends this class with the
 * root element name and namespace.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BankToCustomerStatementV04 bkToCstmrStmt;

	public BankToCustomerStatementV04 getBkToCstmrStmt() {
		return bkToCstmrStmt;
	}

	public DocumentType(BankToCustomerStatementV04 bkToCstmrStmt) {
		super();
		this.bkToCstmrStmt = bkToCstmrStmt;
	}

	public DocumentType() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Any other name or namespace yields null.
		if (parser.isParentUri(uri)) 
			if ("BkToCstmrStmt".equals(localName) && parser.allowChild(0)) 
				return bkToCstmrStmt = new BankToCustomerStatementV04();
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

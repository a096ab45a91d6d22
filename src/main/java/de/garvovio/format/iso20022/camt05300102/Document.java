/*
 * Root of the camt.053.001.02 statement document: it reports its element name and namespace,
 * declares that namespace as the default when printed, and holds the single BkToCstmrStmt child,
 * which the parser creates through createChild and printValue writes back out.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Document extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.053.001.02";
	public static final String NAME = "Document";
	
	@Override
	public String name() {
		return NAME;
	}	
	
	@Override
	public String namespace() {
		return URI;
	}	
	
	
	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) {
		// The empty prefix makes URI the default namespace, so children printed without a prefix
		// land in it.
		ps.addNamespaceDecl("", URI);
	}
	
	// Element BkToCstmrStmt
	private BankToCustomerStatementV02 bkToCstmrStmt;

	public BankToCustomerStatementV02 getBkToCstmrStmt () {
		return bkToCstmrStmt;
	}
	
	public Document (BankToCustomerStatementV02 bkToCstmrStmt) {
		this.bkToCstmrStmt = bkToCstmrStmt;
	}

	public Document () {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Index 0 is the only child position; any other name or namespace returns null.
			if("BkToCstmrStmt".equals(localName) && parser.allowChild(0))
				return bkToCstmrStmt = new BankToCustomerStatementV02();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// BkToCstmrStmt, at index 0, is the last mandatory child.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BkToCstmrStmt", bkToCstmrStmt);
	}


}

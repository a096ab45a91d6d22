/*
 * Root element of a camt.053.001.04 bank-to-customer statement; it reuses the DocumentType content
 * model and adds the element name and namespace URI that name and namespace return.
 */
package de.garvovio.format.iso20022.camt05300104;

public class Document extends DocumentType {
	
	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.053.001.04";
	public static final String NAME = "Document";
	
	@Override
	public String name() {
		return NAME;
	}
	@Override
	public String namespace() {
		return URI;
	}
	
	public Document(BankToCustomerStatementV04 bkToCstmrStmt) {
		super(bkToCstmrStmt);
	}

	public Document() {
		super();
	}
	
}

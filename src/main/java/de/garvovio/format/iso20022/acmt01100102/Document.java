/*
 * The root element: name() and namespace() return the element name "Document" and the
 * acmt.011.001.02 namespace URI, and DocumentType handles all child parsing and printing.
 */
package de.garvovio.format.iso20022.acmt01100102;

public class Document extends DocumentType {
	private static final long serialVersionUID = 1L;
	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:acmt.011.001.02";
	public static final String NAME = "Document";
	
	@Override
	public String name() {
		return NAME;
	}
	
	@Override
	public String namespace() {
		return URI;
	}
	
	public Document(AccountRequestRejectionV02 acctReqRjctn) {
		super(acctReqRjctn);
	}

	public Document() {
	}
}

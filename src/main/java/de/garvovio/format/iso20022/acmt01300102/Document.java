/*
 * Root element of the message: it reuses DocumentType's content handling and only supplies the
 * element name "Document" and the namespace URI under which it is written and read.
 */
package de.garvovio.format.iso20022.acmt01300102;

public class Document extends DocumentType {

	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:acmt.013.001.02";

	public static final String NAME = "Document";
	
	@Override
	public String name() { return NAME; }

	@Override
	public String namespace() { return URI; }
	
	public Document(AccountReportRequestV02 acctRptReq) {
		super(acctRptReq);
	}
	
	public Document() {}
	
}

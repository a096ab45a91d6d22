/*
 * Root element of the pain.002.001.03 status report; it supplies its namespace URI and the element
 * name Document, and inherits all parsing and printing from DocumentType.
 */
package de.garvovio.format.sepa.pain00200103;

public class Document extends DocumentType {
	private static final long serialVersionUID = 1L;


	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.002.001.03";

	@Override
	public String namespace() {
		return URI;
	}


	public static final String NAME = "Document";

	@Override
	public String name() {
		return NAME;
	}


	public Document( final CustomerPaymentStatusReportV03 cstmrPmtStsRpt ) {
		super(cstmrPmtStsRpt);
	}


	public Document() {
	}
}

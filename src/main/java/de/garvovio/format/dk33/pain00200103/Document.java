/*
 * Root element for the pain.002.001.03 namespace. It reports its name and namespace from the
 * constants and leaves the report content to DocumentType.
 */
package de.garvovio.format.dk33.pain00200103;

public class Document extends DocumentType {

	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.002.001.03";
	public static final String NAME = "Document";

	@Override
	public String name() {
		return Document.NAME;
	}

	@Override
	public String namespace() {
		return Document.URI;
	}

	public Document(CustomerPaymentStatusReportV03 CstmrPmtStsRpt) {
		super(CstmrPmtStsRpt);
	}

	public Document() {} // NOSONAR

}

/*
 * Names the root element "Document" in the acmt.017.001.02 namespace. name() and namespace()
 * report these two constants, and all child handling is inherited from DocumentType.
 */
package de.garvovio.format.iso20022.acmt01700102;

public class Document extends DocumentType {

	private static final long serialVersionUID = 1L;

	public final static String URI = "urn:iso:std:iso:20022:tech:xsd:acmt.017.001.02";
	public final static String NAME = "Document";

	@Override
	public String name() {
		return NAME;
	}

	@Override
	public String namespace() {
		return URI;
	}

	public Document(AccountMandateMaintenanceRequestV02 acctMndtMntncReq) {
		super(acctMndtMntncReq);
	}

	public Document() {
	}

}

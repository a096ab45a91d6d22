/*
 * Root element of a pain.008.001.02 message: it reuses DocumentType's content handling and reports
 * the element name Document and the ISO 20022 namespace through name() and namespace().
 */
package de.garvovio.format.sepa.pain00800102;

public class Document extends DocumentType {
	private static final long serialVersionUID = 1L;
	
	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02";
	public static final String NAME = "Document";
	@Override
	public String name() {
		return NAME;
	}
	@Override
	public String namespace() {
		return URI;
	}

	public Document(CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn) {
		super(cstmrDrctDbtInitn);
	}
	
	public Document() {
		super();
	}

}

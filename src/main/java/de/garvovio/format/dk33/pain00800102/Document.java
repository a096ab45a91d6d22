/*
 * Root element for pain.008.001.02 content. It reuses DocumentType's parsing and printing and
 * reports the element name Document and the ISO 20022 namespace URI given below.
 */
package de.garvovio.format.dk33.pain00800102;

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
	}
}

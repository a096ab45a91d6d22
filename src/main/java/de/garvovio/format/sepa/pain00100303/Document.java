/*
 * Root element for this message. It supplies the element name and namespace URI, and takes its
 * single child content from DocumentType.
 */
package de.garvovio.format.sepa.pain00100303;

public class Document
extends DocumentType {
	private static final long serialVersionUID = 1L;
	/**
	 * The namespace returned by namespace(), paired with NAME as the root tag.
	 */
	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.001.003.03";
	public static final String NAME = "Document";
	@Override public String name() { return NAME; }
	@Override public String namespace() { return URI; }
	public Document(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) {
	super(cstmrCdtTrfInitn);
	}
	public Document() { }
}

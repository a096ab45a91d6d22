/*
 * Root element for camt.054.001.08 content: adds a fixed element name and namespace URI to
 * DocumentType, whose field, parsing and printing it inherits unchanged.
 */
package de.garvovio.format.iso20022.camt05400108;

public class Document extends DocumentType {

	private static final long serialVersionUID = 1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.054.001.08";

	public static final String NAME = "Document";


	@Override
	public String name() {
		return NAME;
	}


	@Override
	public String namespace() {
		return URI;
	}


	public Document(BankToCustomerDebitCreditNotificationV08 bkToCstmrDbtCdtNtfctn) {
		super(bkToCstmrDbtCdtNtfctn);
	}


	public Document() {
		super();
	}

}

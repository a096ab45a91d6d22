/*
 * Root element for the camt.054.001.04 namespace: name() and namespace() supply the tag Document
 * and its URI, while DocumentType handles the single notification child.
 */
package de.garvovio.format.iso20022.camt05400104;

public class Document extends DocumentType {

	private static final long serialVersionUID = 0x1L;

	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.054.001.04";
	public static final String NAME = "Document";

	public String name() {
		return NAME;
	}

	public String namespace() {
		return URI;
	}

	public Document(BankToCustomerDebitCreditNotificationV04 bkToCstmrDbtCdtNtfctn) {
		super(bkToCstmrDbtCdtNtfctn);
	}

	public Document() {
	}
}

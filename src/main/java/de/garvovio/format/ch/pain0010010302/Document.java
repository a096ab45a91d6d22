/*
 * Root element of the Swiss pain.001.001.03.ch.02 document: name() and namespace() supply its
 * fixed tag and namespace, and the customer credit transfer content is handed to the DocumentType
 * superclass.
 */
package de.garvovio.format.ch.pain0010010302;

/**
 * Root document
 */
public class Document extends DocumentType {
	private static final long serialVersionUID = 1L;

	/**
	 * This namespace marks the document as the Swiss pain.001.001.03.ch.02.
	 */
	public static final String URI = "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd";
	
	public static final String NAME = "Document";

	@Override
	public String name() {
		return NAME;
	}
	
	@Override
	public String namespace() {
		return URI;
	}

	public Document(CustomerCreditTransferInitiationV03_CH cstmrCdtTrfInitn) {
    	super(cstmrCdtTrfInitn);
    }
    
    public Document() {
    	super();
    }
}

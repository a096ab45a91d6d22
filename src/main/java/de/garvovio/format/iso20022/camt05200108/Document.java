/*
 * Root element of a camt.052.001.08 message: name() and namespace() report the constants below,
 * and the one-argument constructor hands the report body to DocumentType.
 */
package de.garvovio.format.iso20022.camt05200108;

public class Document extends DocumentType {

    private static final long serialVersionUID = 1L;

    /**
     * The namespace that namespace() returns for this root element.
     */
    public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.052.001.08";
    public static final String NAME = "Document";
    
    @Override
    public String name() {
        return NAME;
    }
    
    @Override
    public String namespace() {
        return URI;
    }

    public Document(BankToCustomerAccountReportV08 bkToCstmrAcctRpt) {
        super(bkToCstmrAcctRpt);
    }
    
    public Document() {
    }
    
    
}

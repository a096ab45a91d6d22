/*
 * Root element of a pain.002.003.03 message; it reports its element name and namespace over the
 * content from DocumentType.
 */
package de.garvovio.format.sepa.pain00200303;

/**
 *  Root element of a pain.002.003.03 message.  
 */
public class Document extends DocumentType {
	
    private static final long serialVersionUID = 1L;

    /**
     * Namespace returned by namespace(); name() returns NAME.
     */
    public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.002.003.03";
    public static final String NAME = "Document";

    public String name() {
        return NAME;
    }
    public String namespace() {
        return URI;
    }

    public Document(CustomerPaymentStatusReportV03 cstmrPmtStsRpt) {
        super(cstmrPmtStsRpt);
    }
    
    public Document() {
    }

}

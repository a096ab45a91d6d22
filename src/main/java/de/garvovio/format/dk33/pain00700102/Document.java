/*
 * Root element for the pain.007.001.02 namespace. It reuses the Document_GBIC content and
 * overrides only name() and namespace(), which return NAME and URI.
 */
package de.garvovio.format.dk33.pain00700102;

public class Document extends Document_GBIC {
    private static final long serialVersionUID = 1L;

    public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.007.001.02";
    public static final String NAME = "Document";
    
    @Override
    public String name() {
        return NAME;
    }
    
    @Override
    public String namespace() {
        return URI;
    }
    
    public Document(CustomerPaymentReversalV02_GBIC cstmrPmtRvsl) {
        super(cstmrPmtRvsl);
    }

    public Document() {
        super();
    }    
}

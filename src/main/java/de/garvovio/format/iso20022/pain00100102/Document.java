/*
 * Root element of a pain.001.001.02 message. It reuses DocumentType's content handling and adds
 * only the element name "Document" and its namespace URI, which name() and namespace() return.
 */
package de.garvovio.format.iso20022.pain00100102;

public class Document extends DocumentType {

    private static final long serialVersionUID = 1L;

    @Override
    public String name() {

        return NAME;
    }

    @Override
    public String namespace() {
        
        return URI;
    }

    public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.02";
    public static final String NAME = "Document";

    public Document(Pain_001_001_02 pain_001_001_02) {

        super(pain_001_001_02);
    }

    /**
     * Leaves the child unset so that parsing can fill it.
     */
    public Document() {
    }
}

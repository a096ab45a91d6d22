/*
 * A closed set of document type codes holding only SCOR. Creditor reference types print it as Cd
 * and use it to create the Cd parser.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

public class DocumentType3CodeSDD extends XMLEnumeration<DocumentType3CodeSDD> {
    private static final long serialVersionUID = 1L;
    
    /**
     * Declared before SCOR because static fields are set up in declaration order, so the map
     * exists when SCOR's constructor runs.
     */
    private static final Map<String, DocumentType3CodeSDD> VALUES = new HashMap<String, DocumentType3CodeSDD>(1);
    
    public static final DocumentType3CodeSDD SCOR = new DocumentType3CodeSDD("SCOR");

    private DocumentType3CodeSDD(String value) {
        super(value);
    }

    @Override
    protected Map<String, DocumentType3CodeSDD> getValues() {
        return VALUES;
    }

}

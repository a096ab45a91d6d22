/*
 * Defines three transaction phases as XMLEnumeration constants with the XML texts Initialisation,
 * Transfer and Receipt; getValues hands the superclass this type's own map.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

/**
 * Phase of an EBICS transaction as sent in the mutable header.
 */
public class TransactionPhase extends XMLEnumeration<TransactionPhase> {

    private static final long serialVersionUID = 1L;

    /**
     * Static fields initialise in declaration order, so this map exists before the three constants
     * below are built.
     */
    private static final Map<String, TransactionPhase> VALUES = new HashMap<String, TransactionPhase>(3);

    /**
     * The Java name is spelled INITIALIZATION, while its XML text is Initialisation.
     */
    public static final TransactionPhase INITIALIZATION = new TransactionPhase("Initialisation");

    public static final TransactionPhase TRANSFER = new TransactionPhase("Transfer");

    public static final TransactionPhase RECEIPT = new TransactionPhase("Receipt");

    private TransactionPhase(String value) {
        super(value);
    }

    @Override
    protected Map<String, TransactionPhase> getValues() {
        return VALUES;
    }
}

/*
 * A closed enumeration of two encryption versions on XMLEnumeration; its constants register in the
 * static map that getValues gives the base class.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

/**
 * Version of the encryption procedure (E001, E002).
 */
public class EncryptionVersion extends XMLEnumeration<EncryptionVersion> {

    private static final long serialVersionUID = 1L;

    /**
     * Declared before the constants, which register themselves here.
     */
    private static final Map<String, EncryptionVersion> VALUES = new HashMap<String, EncryptionVersion>(2);

    public static final EncryptionVersion E001 = new EncryptionVersion("E001");

    public static final EncryptionVersion E002 = new EncryptionVersion("E002");

    private EncryptionVersion(String value) {
        super(value);
    }

    @Override
    protected Map<String, EncryptionVersion> getValues() {
        // Returns this type's own map, so its constants stay separate from other enumerations.
        return VALUES;
    }
}

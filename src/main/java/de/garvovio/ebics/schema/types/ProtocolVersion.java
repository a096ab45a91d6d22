/*
 * A closed set of four protocol versions, each tied to a namespace and a schema location string.
 * Lookups by name or by namespace scan the VALUES array. Comparison follows the version number,
 * and readResolve maps a deserialized instance back to its constant, so reference comparisons
 * still hold after serialization.
 */
package de.garvovio.ebics.schema.types;

import java.io.Serializable;

/**
 * EBICS protocol versions H002 to H005, ordered by version. One instance per version.
 */
public final class ProtocolVersion implements Comparable<ProtocolVersion>, Serializable {

    private static final long serialVersionUID = 1L;

    public static final ProtocolVersion H002 = new ProtocolVersion(2, "http://www.ebics.org/H002", "ebics.xsd");
    public static final ProtocolVersion H003 = new ProtocolVersion(3, "http://www.ebics.org/H003", "ebics_H003.xsd");
    public static final ProtocolVersion H004 = new ProtocolVersion(4, "urn:org:ebics:H004", "ebics_H004.xsd");
    public static final ProtocolVersion H005 = new ProtocolVersion(5, "urn:org:ebics:H005", "ebics_H005.xsd");

    /**
     * Indexed by version minus 2, which readResolve relies on, so the array must stay in version
     * order without gaps.
     */
    private static final ProtocolVersion[] VALUES = { H002, H003, H004, H005 };

    private final short version;
    private final String namespace;
    /**
     * Namespace and schema location pair; the folder /H00n/ lets EbicsHandler find the schema
     * among the resources.
     */
    private final String namespaceSchemaLocation;

    private ProtocolVersion(int version, String namespace, String schemaFile) {
        this.version = (short) version;
        this.namespace = namespace;
        // The namespace, a space, and then a location; for example, version 4 with ebics_H004.xsd
        // gives a location ending in /H004/ebics_H004.xsd.
        this.namespaceSchemaLocation = namespace + " http://www.ebics.org/H00" + version + "/" + schemaFile;
    }

    public short getVersion() {
        return version;
    }

    /**
     * The name of the version ("H004").
     */
    public String getValue() {
        // Built from the number, so version 4 gives H004.
        return "H00" + version;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getNamespaceSchemaLocation() {
        return namespaceSchemaLocation;
    }

    /**
     * The version with the given name ("H004").
     */
    public static ProtocolVersion getInstance(String name) {
        // Exact, case-sensitive match; a null or unknown name ends in IllegalArgumentException.
        for (ProtocolVersion pv : VALUES) {
            if (pv.getValue().equals(name)) {
                return pv;
            }
        }
        throw new IllegalArgumentException("Unknown protocol version " + name);
    }

    /**
     * The version whose namespace is given.
     */
    public static ProtocolVersion fromNameSpace(String namespace) {
        for (ProtocolVersion pv : VALUES) {
            // Exact string match; a null or unknown namespace ends in IllegalArgumentException.
            if (pv.namespace.equals(namespace)) {
                return pv;
            }
        }
        throw new IllegalArgumentException("Unknown EBICS namespace " + namespace);
    }

    @Override
    public int compareTo(ProtocolVersion o) {
        // The difference of two small versions cannot overflow; for example, H005 against H003
        // gives 2.
        return version - o.version;
    }

    @Override
    public String toString() {
        return getValue();
    }

    private Object readResolve() {
        // For example, version 4 picks VALUES[2], the H004 constant, so the deserialized copy is
        // replaced by the constant.
        return VALUES[version - 2];
    }
}

/*
 * A Base64 digest element with an optional SignatureVersion attribute. setAttributes reads the
 * attribute when parsing, addAttributes writes back exactly what was read or given, and only the
 * getter applies the A004 default.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

/**
 * Hash value of order data with the signature version it was made for (default A004).
 */
public class DataDigest extends Base64Element {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the attribute was absent or the constructor got null; the default is supplied by
     * the getter, not stored here.
     */
    private SignatureVersion signatureVersion;

    public DataDigest() {
    }

    public DataDigest(byte[] digest, SignatureVersion signatureVersion) {
        super(digest);
        this.signatureVersion = signatureVersion;
    }

    public SignatureVersion getSignatureVersion() {
        return signatureVersion == null ? SignatureVersion.A004 : signatureVersion;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("SignatureVersion", signatureVersion);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        signatureVersion = attributes.setValue("SignatureVersion", SignatureVersion.class);
    }
}

/*
 * Represents the empty ds:DigestMethod element, which carries only its mandatory Algorithm
 * attribute. The SHA1 and SHA256 constants are the expected values that
 * SignedInfo.checkAuthentication compares a parsed reference against. Equality and hash depend
 * solely on the algorithm string.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EmptyElement;

import org.xml.sax.SAXException;

/**
 * ds:DigestMethod: SHA-1 (X001) or SHA-256 (X002).
 */
public class DigestMethod extends EmptyElement {

    private static final long serialVersionUID = 1L;

    public static final DigestMethod SHA1 = new DigestMethod("http://www.w3.org/2000/09/xmldsig#sha1");

    /**
     * SHA-256 uses the URI from the XML Encryption namespace, not the xmldsig one used for SHA-1.
     */
    public static final DigestMethod SHA256 = new DigestMethod("http://www.w3.org/2001/04/xmlenc#sha256");

    private String algorithm;

    public DigestMethod() {
    }

    public DigestMethod(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("Algorithm", algorithm);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        algorithm = attributes.getMandatoryValue("Algorithm");
    }

    @Override
    public boolean equals(Object obj) {
        // A null algorithm compares unequal to everything, including another null.
        return obj instanceof DigestMethod && algorithm != null && algorithm.equals(((DigestMethod) obj).algorithm);
    }

    @Override
    public int hashCode() {
        return algorithm == null ? 0 : algorithm.hashCode();
    }
}

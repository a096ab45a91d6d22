/*
 * Represents the empty ds:SignatureMethod element with its mandatory Algorithm attribute. RSA_SHA1
 * and RSA_SHA256 are the two values SignedInfo.checkAuthentication accepts, chosen by protocol
 * version. Equality and hash depend solely on the algorithm string, and a null algorithm equals
 * nothing.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EmptyElement;

import org.xml.sax.SAXException;

/**
 * ds:SignatureMethod: RSA with SHA-1 (X001) or SHA-256 (X002).
 */
public class SignatureMethod extends EmptyElement {

    private static final long serialVersionUID = 1L;

    public static final SignatureMethod RSA_SHA1 = new SignatureMethod("http://www.w3.org/2000/09/xmldsig#rsa-sha1");

    /**
     * The SHA-256 variant lives under the xmldsig-more namespace, not under the original xmldsig
     * one.
     */
    public static final SignatureMethod RSA_SHA256 = new SignatureMethod("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256");

    private String algorithm;

    public SignatureMethod() {
    }

    public SignatureMethod(String algorithm) {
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
        return obj instanceof SignatureMethod && algorithm != null && algorithm.equals(((SignatureMethod) obj).algorithm);
    }

    @Override
    public int hashCode() {
        // Null maps to 0, which is consistent with equals never matching a null algorithm.
        return algorithm == null ? 0 : algorithm.hashCode();
    }
}

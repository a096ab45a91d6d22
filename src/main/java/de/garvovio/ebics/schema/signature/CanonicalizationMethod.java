/*
 * Represents the empty ds:CanonicalizationMethod element, whose only content is the mandatory
 * Algorithm attribute. C14N holds the Canonical XML 1.0 algorithm URI, which
 * SignedInfo.checkAuthentication uses as the expected value. Equality and hash both depend solely
 * on the algorithm string.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EmptyElement;

import org.xml.sax.SAXException;

/**
 * ds:CanonicalizationMethod: the canonicalisation applied to SignedInfo before signing.
 */
public class CanonicalizationMethod extends EmptyElement {

    private static final long serialVersionUID = 1L;

    public static final CanonicalizationMethod C14N = new CanonicalizationMethod("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");

    private String algorithm;

    public CanonicalizationMethod() {
    }

    public CanonicalizationMethod(String algorithm) {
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
        // An instance whose algorithm is null equals nothing, itself included, so an element that
        // was never parsed cannot pass a comparison with C14N.
        return obj instanceof CanonicalizationMethod && algorithm != null && algorithm.equals(((CanonicalizationMethod) obj).algorithm);
    }

    @Override
    public int hashCode() {
        return algorithm == null ? 0 : algorithm.hashCode();
    }
}

/*
 * Models ds:SignedInfo of an authentication signature: the canonicalisation method, the signature
 * method and the single reference. Parsing fills the three fields through createChild, and
 * printing writes them back in that order. checkAuthentication compares the parsed values against
 * the algorithms that a protocol version requires and against a digest computed by the caller.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.response.AuthenticationFailedException;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.Arrays;

import org.xml.sax.SAXException;

/**
 * ds:SignedInfo of an EBICS authentication signature: C14N, the RSA signature method and the one
 * reference to the elements marked authenticate="true".
 */
public class SignedInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private CanonicalizationMethod canonicalizationMethod;
    private SignatureMethod signatureMethod;
    private Reference reference;

    public SignedInfo() {
    }

    public SignedInfo(CanonicalizationMethod canonicalizationMethod, SignatureMethod signatureMethod,
            Reference reference) {
        this.canonicalizationMethod = canonicalizationMethod;
        this.signatureMethod = signatureMethod;
        this.reference = reference;
    }

    public SignatureMethod getSignatureMethod() {
        return signatureMethod;
    }

    public Reference getReference() {
        return reference;
    }

    /**
     * Checks that the algorithms are those of the protocol version (SHA-1 for H002, SHA-256 from
     * H003 on) and that the reference carries the given digest of the authenticated elements.
     */
    public void checkAuthentication(ProtocolVersion pv, byte[] digest) throws AuthenticationFailedException {
        // Only H002 selects SHA-1; every other version, null included, expects SHA-256.
        boolean sha1 = ProtocolVersion.H002.equals(pv);
        // Any one mismatch throws. For example, under H004 a reference that declares the xmldsig
        // sha1 digest fails the third test and throws, even if the digest bytes match.
        if (!CanonicalizationMethod.C14N.equals(canonicalizationMethod)
                || !(sha1 ? SignatureMethod.RSA_SHA1 : SignatureMethod.RSA_SHA256).equals(signatureMethod)
                || !(sha1 ? DigestMethod.SHA1 : DigestMethod.SHA256).equals(reference.getDigestMethod())
                || !Arrays.equals(reference.getDigestValue().getValue(), digest)) {
            // The exception carries no detail about which check failed.
            throw new AuthenticationFailedException();
        }
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // SignedInfo sits in the xmldsig namespace itself, so isParentUri matches its ds children,
        // unlike Signature, which compares against the namespace directly.
        if (parser.isParentUri(uri)) {
            if ("CanonicalizationMethod".equals(localName) && parser.allowChild(0)) {
                return canonicalizationMethod = new CanonicalizationMethod();
            }
            if ("SignatureMethod".equals(localName) && parser.allowChild(1)) {
                return signatureMethod = new SignatureMethod();
            }
            // EBICS signs exactly one reference
            if ("Reference".equals(localName) && parser.allowChild(2)) {
                return reference = new Reference();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 2 is Reference, the last child.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // All three fields must be set, since printOut is called on each one directly.
        canonicalizationMethod.printOut("CanonicalizationMethod", ps);
        signatureMethod.printOut("SignatureMethod", ps);
        reference.printOut("Reference", ps);
    }
}

package de.garvovio.ebics.schema.s001;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.PubKeyInfo;
import de.garvovio.ebics.schema.types.SignatureVersion;

import org.xml.sax.SAXException;

/**
 * Public signature key (certificate and/or exponent and modulus) with its SignatureVersion; S001
 * (up to H004) knows both forms, S002 (H005) the certificate only.
 */
public class SignaturePubKeyInfo extends PubKeyInfo {

    private static final long serialVersionUID = 1L;

    private SignatureVersion signatureVersion;

    public SignaturePubKeyInfo() {
    }

    public SignaturePubKeyInfo(SignatureVersion signatureVersion) {
        this.signatureVersion = signatureVersion;
    }

    public SignatureVersion getSignatureVersion() {
        return signatureVersion;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        EbicsElement toReturn = super.createChild(parser, uri, localName, name);
        if (toReturn != null) {
            return toReturn;
        }
        // follows PubKeyValue where the namespace has one (index 1), else X509Data (index 0)
        int last = parser.getParentUri().endsWith("S002") ? 0 : 1;
        // SignatureVersion is accepted only at position 2, after the last key child of this
        // namespace: X509Data under S002, PubKeyValue otherwise.
        if (parser.isParentUri(uri) && "SignatureVersion".equals(localName) && parser.allowChild(last, 2)) {
            // The constant only serves as the handler for the element; the value actually read
            // arrives through endChild.
            return SignatureVersion.A005;
        }
        return null;
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        // the version parser hands back the constant read
        if (child instanceof SignatureVersion) {
            signatureVersion = (SignatureVersion) child;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // SignatureVersion (index 2) must have been read before the element closes.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        super.printValue(ps);
        // After the no-arg constructor signatureVersion stays null until parsing sets it, so
        // printing such an instance throws a NullPointerException.
        signatureVersion.printOut("SignatureVersion", ps);
    }
}

/*
 * Models the XML signature used as AuthSignature: a SignedInfo followed by a SignatureValue. Both
 * children are in the xmldsig namespace, while the enclosing element is named and namespaced by
 * the message that contains it. Parsing fills the two fields through createChild, and printing
 * writes them with the ds prefix.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ds:SignatureType as used for AuthSignature: ds:SignedInfo and ds:SignatureValue. The element
 * itself is named by the enclosing message.
 */
public class Signature extends EbicsElement {

    private static final long serialVersionUID = 1L;

    static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private SignedInfo signedInfo;
    private SignatureValue signatureValue;

    public Signature() {
    }

    public Signature(SignedInfo signedInfo, SignatureValue signatureValue) {
        this.signedInfo = signedInfo;
        this.signatureValue = signatureValue;
    }

    public SignedInfo getSignedInfo() {
        return signedInfo;
    }

    public SignatureValue getSignatureValue() {
        return signatureValue;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Matches the xmldsig namespace directly rather than using parser.isParentUri, because the
        // parent AuthSignature sits in the EBICS namespace while its children do not.
        if (DS.equals(uri)) {
            if ("SignedInfo".equals(localName) && parser.allowChild(0)) {
                return signedInfo = new SignedInfo();
            }
            if ("SignatureValue".equals(localName) && parser.allowChild(1)) {
                return signatureValue = new SignatureValue();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The ds prefix relies on the root element declaring it, as the roots' addNamespaceDecls
        // do.
        signedInfo.printOut("ds:SignedInfo", ps);
        signatureValue.printOut("ds:SignatureValue", ps);
    }
}

/*
 * Represents one structured order signature as an element that is filled child by child while
 * parsing or set by the constructor for printing. createChild stores SignatureValue, PartnerID and
 * UserID from the element's own namespace, and X509Data only from the XML signature namespace. The
 * signature version is returned as an enum constant, which endChild stores. printValue writes all
 * five fields in schema order.
 */
package de.garvovio.ebics.schema.s001;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.signature.X509Data;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * An electronic signature in structured form (A005, A006): version, value, signer and optionally
 * the signer's certificate.
 */
public class OrderSignatureDataType extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * XML Signature namespace; X509Data is accepted only from it.
     */
    private static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private SignatureVersion signatureVersion;
    private Base64Element signatureValue;
    private PartnerID partnerID;
    private UserID userID;
    private X509Data x509Data;

    public OrderSignatureDataType() {
    }

    /**
     * x509Data has no constructor argument or getter, so it stays null here.
     */
    public OrderSignatureDataType(SignatureVersion signatureVersion, Base64Element signatureValue, PartnerID partnerID,
            UserID userID) {
        this.signatureVersion = signatureVersion;
        this.signatureValue = signatureValue;
        this.partnerID = partnerID;
        this.userID = userID;
    }

    public SignatureVersion getSignatureVersion() {
        return signatureVersion;
    }

    public Base64Element getSignatureValue() {
        return signatureValue;
    }

    public PartnerID getPartnerID() {
        return partnerID;
    }

    public UserID getUserID() {
        return userID;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "SignatureVersion":
                // A005 is returned as the parse target; signatureVersion is set only in endChild.
                return parser.allowChild(0) ? SignatureVersion.A005 : null;
            case "SignatureValue":
                return parser.allowChild(1) ? signatureValue = new Base64Element() : null;
            case "PartnerID":
                return parser.allowChild(2) ? partnerID = new PartnerID() : null;
            case "UserID":
                return parser.allowChild(3) ? userID = new UserID() : null;
            default:
                return null;
            }
        }
        // The certificate must come from the XML signature namespace at index 4, after UserID.
        if (DS.equals(uri) && "X509Data".equals(localName) && parser.allowChild(4)) {
            return x509Data = new X509Data();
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
        // Passes 3, the UserID index, the last of the four children that printValue dereferences.
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The first four fields are dereferenced directly, so a signature built for printing needs
        // all of them; only X509Data goes through the stream's printOut.
        signatureVersion.printOut("SignatureVersion", ps);
        signatureValue.printOut("SignatureValue", ps);
        partnerID.printOut("PartnerID", ps);
        userID.printOut("UserID", ps);
        // The literal ds prefix must be bound to the XML signature namespace by an enclosing
        // element.
        ps.printOut("ds:X509Data", x509Data);
    }
}

/*
 * Models the order data that carries one user's public signature key, plus partner and user IDs,
 * as a root element whose namespace switches between S001 and S002 by protocol version. Parsing
 * starts from the version-only constructor and fills the three fields through createChild;
 * building a message uses the full constructor. printValue writes the children in the same order
 * that createChild accepts them. addNamespaceDecls binds the default namespace to that same
 * versioned namespace and adds the ds prefix for XML signature elements.
 */
package de.garvovio.ebics.schema.s001;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * Order data of INI and PUB: the public signature key of a user. Its namespace is S001 up to H004
 * and S002 from H005 on.
 */
public class SignaturePubKeyOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "SignaturePubKeyOrderData";

    public static final String S001 = "http://www.ebics.org/S001";

    public static final String S002 = "http://www.ebics.org/S002";

    /**
     * Fixed at construction, it selects the namespace for both parsing and output, so a parsed
     * instance has to be given the version of the message it came from.
     */
    private final ProtocolVersion version;
    private SignaturePubKeyInfo signaturePubKeyInfo;
    private PartnerID partnerID;
    private UserID userID;

    /**
     * For parsing
     */
    public SignaturePubKeyOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public SignaturePubKeyOrderData(ProtocolVersion version, SignaturePubKeyInfo signaturePubKeyInfo, PartnerID partnerID,
            UserID userID) {
        this.version = version;
        this.signaturePubKeyInfo = signaturePubKeyInfo;
        this.partnerID = partnerID;
        this.userID = userID;
    }

    /**
     * @return the namespace of the signature key elements in the protocol version
     */
    public static String getNamespace(ProtocolVersion version) {
        // Compares versions: H005 compares equal to H005 and yields S002, while H004 compares
        // below it and yields S001.
        return version.compareTo(ProtocolVersion.H005) >= 0 ? S002 : S001;
    }

    public SignaturePubKeyInfo getSignaturePubKeyInfo() {
        return signaturePubKeyInfo;
    }

    public PartnerID getPartnerID() {
        return partnerID;
    }

    public UserID getUserID() {
        return userID;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String namespace() {
        return getNamespace(version);
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", getNamespace(version));
        ps.addNamespaceDecl("ds", "http://www.w3.org/2000/09/xmldsig#");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("SignaturePubKeyInfo".equals(localName) && parser.allowChild(0)) {
                return signaturePubKeyInfo = new SignaturePubKeyInfo();
            }
            if ("PartnerID".equals(localName) && parser.allowChild(1)) {
                return partnerID = new PartnerID();
            }
            if ("UserID".equals(localName) && parser.allowChild(2)) {
                return userID = new UserID();
            }
        }
        else if (parser.allowOrIsChild(2, 3)) {
            return AnyElement.INSTANCE;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // All three fields must be set, as they are after the full constructor or a complete
        // parse, because printOut is called on each one directly.
        signaturePubKeyInfo.printOut("SignaturePubKeyInfo", ps);
        partnerID.printOut("PartnerID", ps);
        userID.printOut("UserID", ps);
    }
}

/*
 * Holds a user's authentication, encryption and signature public keys with the partner and user
 * IDs, for both parsing and writing. createChild matches children by namespace. Four of them come
 * from the version's own namespace, and the signature key comes from the namespace
 * SignaturePubKeyOrderData gives for that version. endElement then checks the mandatory tail. The
 * second constructor fills all fields for writing, and printValue emits them in schema order,
 * switching namespace for the signature key.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.s001.SignaturePubKeyInfo;
import de.garvovio.ebics.schema.s001.SignaturePubKeyOrderData;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * Order data of HCS: all three new public keys of a user; the signature key in the elements of
 * S001 (S002 from H005 on).
 */
public class HCSRequestOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HCSRequestOrderData";

    /**
     * Chooses both the document namespace and the signature key's namespace, so parsing and
     * printing depend on the same version value.
     */
    private final ProtocolVersion version;
    private AuthenticationPubKeyInfo authenticationPubKeyInfo;
    private EncryptionPubKeyInfo encryptionPubKeyInfo;
    private SignaturePubKeyInfo signaturePubKeyInfo;
    private PartnerID partnerID;
    private UserID userID;

    /**
     * For parsing
     */
    public HCSRequestOrderData(ProtocolVersion version) {
        this.version = version;
    }

    /**
     * Used when building a request to send; the parsing constructor leaves every part null until
     * createChild sets it.
     */
    public HCSRequestOrderData(ProtocolVersion version, AuthenticationPubKeyInfo authenticationPubKeyInfo,
            EncryptionPubKeyInfo encryptionPubKeyInfo, SignaturePubKeyInfo signaturePubKeyInfo, PartnerID partnerID,
            UserID userID) {
        this.version = version;
        this.authenticationPubKeyInfo = authenticationPubKeyInfo;
        this.encryptionPubKeyInfo = encryptionPubKeyInfo;
        this.signaturePubKeyInfo = signaturePubKeyInfo;
        this.partnerID = partnerID;
        this.userID = userID;
    }

    public AuthenticationPubKeyInfo getAuthenticationPubKeyInfo() {
        return authenticationPubKeyInfo;
    }

    public EncryptionPubKeyInfo getEncryptionPubKeyInfo() {
        return encryptionPubKeyInfo;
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
        return version.getNamespace();
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", version.getNamespace());
        // Binds the prefix ds to the XML Signature namespace alongside the default namespace.
        ps.addNamespaceDecl("ds", "http://www.w3.org/2000/09/xmldsig#");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Positions follow the schema order: authentication 0, encryption 1, signature key 2,
            // partner 3, user 4. The signature key is numbered 2 even though it is matched in its
            // own namespace branch below.
            if ("AuthenticationPubKeyInfo".equals(localName) && parser.allowChild(0)) {
                return authenticationPubKeyInfo = new AuthenticationPubKeyInfo();
            }
            if ("EncryptionPubKeyInfo".equals(localName) && parser.allowChild(1)) {
                return encryptionPubKeyInfo = new EncryptionPubKeyInfo();
            }
            if ("PartnerID".equals(localName) && parser.allowChild(3)) {
                return partnerID = new PartnerID();
            }
            if ("UserID".equals(localName) && parser.allowChild(4)) {
                return userID = new UserID();
            }
        }
        else if (SignaturePubKeyOrderData.getNamespace(version).equals(uri)) {
            // Only SignaturePubKeyInfo is accepted from the signature namespace. Any other name
            // there returns null rather than reaching the catch-all branch.
            if ("SignaturePubKeyInfo".equals(localName) && parser.allowChild(2)) {
                return signaturePubKeyInfo = new SignaturePubKeyInfo();
            }
        }
        else if (parser.allowOrIsChild(4, 5)) {
            // Any other namespace is accepted at position 5, after the user ID, with 4 as the
            // first argument.
            return AnyElement.INSTANCE;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 4, UserID, is the last mandatory child checked when the element closes.
        parser.checkLastMandatory(4);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Each part is printed by calling the field itself, so every one must be set. A null part
        // raises a NullPointerException here.
        authenticationPubKeyInfo.printOut("AuthenticationPubKeyInfo", ps);
        encryptionPubKeyInfo.printOut("EncryptionPubKeyInfo", ps);
        // the key's own namespace becomes the default one within the element, for its children
        ps.printElement(SignaturePubKeyOrderData.getNamespace(version), "SignaturePubKeyInfo", signaturePubKeyInfo);
        partnerID.printOut("PartnerID", ps);
        userID.printOut("UserID", ps);
    }
}

/*
 * Represents the bank's public authentication and encryption keys and its host ID from an HPB
 * response, in the namespace of the given protocol version. The object is built empty and filled
 * by createChild during parsing, which assigns each field from its element. endElement checks the
 * mandatory tail, and printValue writes the three parts back in schema order.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * Order data of HPB: the bank's public authentication and encryption keys and its host ID.
 */
public class HPBResponseOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HPBResponseOrderData";

    /**
     * Supplies the namespace that is checked and declared for this element and its children.
     */
    private final ProtocolVersion version;
    private AuthenticationPubKeyInfo authenticationPubKeyInfo;
    private EncryptionPubKeyInfo encryptionPubKeyInfo;
    private HostID hostID;

    public HPBResponseOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public AuthenticationPubKeyInfo getAuthenticationPubKeyInfo() {
        return authenticationPubKeyInfo;
    }

    public EncryptionPubKeyInfo getEncryptionPubKeyInfo() {
        return encryptionPubKeyInfo;
    }

    public HostID getHostID() {
        return hostID;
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
        // Besides the default namespace, ds is bound to the XML Signature namespace.
        ps.addNamespaceDecl("ds", "http://www.w3.org/2000/09/xmldsig#");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Authentication key, encryption key and host ID are positions 0, 1 and 2. An unknown
            // or refused name gives null.
            if ("AuthenticationPubKeyInfo".equals(localName) && parser.allowChild(0)) {
                return authenticationPubKeyInfo = new AuthenticationPubKeyInfo();
            }
            if ("EncryptionPubKeyInfo".equals(localName) && parser.allowChild(1)) {
                return encryptionPubKeyInfo = new EncryptionPubKeyInfo();
            }
            if ("HostID".equals(localName) && parser.allowChild(2)) {
                return hostID = new HostID();
            }
        }
        else if (parser.allowOrIsChild(2, 3)) {
            // Other namespaces may appear at position 3, after HostID.
            return AnyElement.INSTANCE;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // HostID, index 2, is the last mandatory child checked when parsing of this element ends.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // All three fields are used directly, so printing an instance whose parse left any of them
        // unset throws a NullPointerException.
        authenticationPubKeyInfo.printOut("AuthenticationPubKeyInfo", ps);
        encryptionPubKeyInfo.printOut("EncryptionPubKeyInfo", ps);
        hostID.printOut("HostID", ps);
    }
}

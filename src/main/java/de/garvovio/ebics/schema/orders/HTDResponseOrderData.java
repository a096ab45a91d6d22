/*
 * Holds the HTD response order data: a PartnerInfo child followed by a UserInfo child, in the
 * namespace of the given protocol version. While parsing, createChild stores each recognised child
 * in its field and returns it so the parser can fill that same object, and endElement runs the
 * parser's mandatory check when the element closes. printValue writes the two children back in the
 * same order. Elements from other namespaces are answered with the shared AnyElement and are not
 * stored.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * Order data of HTD: the data of the user's customer and of the user.
 */
public class HTDResponseOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HTDResponseOrderData";

    /**
     * The version supplies the namespace both for namespace() and for the default namespace
     * declaration, so reading and writing use the same one.
     */
    private final ProtocolVersion version;
    private PartnerInfo partnerInfo;
    private UserInfo userInfo;

    public HTDResponseOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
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
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // The indices 0 and 1 are the children's positions in the sequence and match the order
        // printValue writes them. A name that is unknown or not allowed at this point yields null.
        if (parser.isParentUri(uri)) {
            if ("PartnerInfo".equals(localName) && parser.allowChild(0)) {
                return partnerInfo = new PartnerInfo();
            }
            if ("UserInfo".equals(localName) && parser.allowChild(1)) {
                return userInfo = new UserInfo();
            }
            return null;
        }
        return parser.allowOrIsChild(1, 2) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Both fields are dereferenced directly, so parsing must have set them before the element
        // is written.
        partnerInfo.printOut("PartnerInfo", ps);
        userInfo.printOut("UserInfo", ps);
    }
}

/*
 * Models the HPB key request root: a header, an AuthSignature set through setAuthSignature, and an
 * empty body. The protocol version picks the namespace and the Version attribute; the builder
 * constructor passes it in, while a parsed instance learns it from the namespace of its first
 * child. Printing declares that namespace as the default plus the ds prefix for XML signature,
 * writes Version and Revision, then the header, the signature and a body that is always empty.
 */
package de.garvovio.ebics.schema.keymgmtrequest;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.AuthenticableRootElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.signature.Signature;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * ebicsNoPubKeyDigestsRequest (HPB): header (authenticate="true"), AuthSignature and an empty body.
 */
public class EbicsNoPubKeyDigestsRequest extends AuthenticableRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "ebicsNoPubKeyDigestsRequest";

    private ProtocolVersion version;
    /**
     * Printed as the Revision attribute; parsing replaces it with whatever getValue returns for
     * the document's Revision.
     */
    private String revision = "1";
    private NoPubKeyDigestsRequestHeader header;
    private Signature authSignature;

    /**
     * For parsing; the version is taken from the namespace.
     */
    public EbicsNoPubKeyDigestsRequest() {
    }

    public EbicsNoPubKeyDigestsRequest(ProtocolVersion version, NoPubKeyDigestsRequestHeader header) {
        this.version = version;
        this.header = header;
    }

    public ProtocolVersion getVersion() {
        return version;
    }

    public NoPubKeyDigestsRequestHeader getHeader() {
        return header;
    }

    public Signature getAuthSignature() {
        return authSignature;
    }

    @Override
    public void setAuthSignature(Signature authSignature) {
        this.authSignature = authSignature;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String namespace() {
        // Null until version is known, which for a parsed document is before its first child.
        return version == null ? null : version.getNamespace();
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", version.getNamespace());
        ps.addNamespaceDecl("ds", "http://www.w3.org/2000/09/xmldsig#");
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("Version", version.toString());
        ps.addAttribute("Revision", revision);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Version must be present, but its value is not kept; version comes from the child
        // namespace instead.
        attributes.getMandatoryValue("Version");
        revision = attributes.getValue("Revision");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Fixed by the first child in the parent namespace and not changed afterwards.
            if (version == null) {
                version = ProtocolVersion.fromNameSpace(uri);
            }
            if ("header".equals(localName) && parser.allowChild(0)) {
                return header = new NoPubKeyDigestsRequestHeader();
            }
            if ("AuthSignature".equals(localName) && parser.allowChild(1)) {
                return authSignature = new Signature();
            }
            if ("body".equals(localName) && parser.allowChild(2)) {
                // holds no more than the (unused) X509Data of the user
                return AnyElement.INSTANCE;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 2 matches body, the last child.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        header.printOut("header", ps);
        ps.printOut("AuthSignature", authSignature);
        // The body is written empty whatever was parsed, since this class stores none of the
        // parsed body.
        ps.openElement("body");
        ps.closeElement();
    }
}

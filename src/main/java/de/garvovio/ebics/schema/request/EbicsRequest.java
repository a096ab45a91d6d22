/*
 * Root element of an EBICS request, holding header, AuthSignature and body in that order. When
 * built for sending, the given protocol version supplies the default namespace and the Version
 * attribute, and the ds prefix is declared alongside. When parsed, the version is taken from the
 * namespace of the first child in the root's namespace. The AuthSignature is filled in afterwards
 * through setAuthSignature.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.AuthenticableRootElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.signature.Signature;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * ebicsRequest: header (authenticate="true"), AuthSignature and body. The protocol version gives
 * the namespace and the Version attribute.
 */
public class EbicsRequest extends AuthenticableRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "ebicsRequest";

    static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private ProtocolVersion version;
    /**
     * Written as the Revision attribute; parsing overwrites it with the value read.
     */
    private String revision = "1";
    private Header header;
    private Signature authSignature;
    private Body body;

    /**
     * For parsing; the version is taken from the namespace.
     */
    public EbicsRequest() {
    }

    public EbicsRequest(ProtocolVersion version, Header header, Body body) {
        this.version = version;
        this.header = header;
        this.body = body;
    }

    public ProtocolVersion getVersion() {
        return version;
    }

    public Header getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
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
        // Null for an instance built for parsing until its first child has been read.
        return version == null ? null : version.getNamespace();
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        // Requires a version, so printing an instance whose version is still null fails here.
        ps.addNamespaceDecl("", version.getNamespace());
        ps.addNamespaceDecl("ds", DS);
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("Version", version.toString());
        ps.addAttribute("Revision", revision);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // The Version attribute has to be present, but its value is not kept; the version comes
        // from the namespace in createChild.
        attributes.getMandatoryValue("Version");
        revision = attributes.getValue("Revision");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Only the first child in the root's namespace fixes the version; a version passed to
            // the constructor is never replaced.
            if (version == null) {
                version = ProtocolVersion.fromNameSpace(uri);
            }
            if ("header".equals(localName) && parser.allowChild(0)) {
                return header = new Header();
            }
            if ("AuthSignature".equals(localName) && parser.allowChild(1)) {
                return authSignature = new Signature();
            }
            if ("body".equals(localName) && parser.allowChild(2)) {
                return body = new Body();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 2 (body) must have been reached when the root element ends.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Header and body are printed through their own printOut and must be set; the signature,
        // which may still be null, goes through ps.printOut.
        header.printOut("header", ps);
        ps.printOut("AuthSignature", authSignature);
        body.printOut("body", ps);
    }
}

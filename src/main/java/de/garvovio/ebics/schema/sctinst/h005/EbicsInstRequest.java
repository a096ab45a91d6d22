/*
 * Models the EBICS request that uploads an instant payment in a single step: a header carrying the
 * static instant header and the initialisation phase, the authentication signature, and a body
 * holding the DataTransfer. For output, the public constructor takes the version, the static
 * header and the DataTransfer, and the signature is set later through setAuthSignature. For
 * parsing, the package-private constructor leaves everything null. createChild then learns the
 * version from the namespace of the first child in its own namespace and builds Header and Body
 * wrappers, and endChild copies the static header out of the finished Header. printValue rebuilds
 * a Header around the stored static header, so the mutable section is always written as the
 * initialisation phase, whatever was parsed.
 */
package de.garvovio.ebics.schema.sctinst.h005;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.AuthenticableRootElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.signature.Signature;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.TransactionPhase;

import org.xml.sax.SAXException;

/**
 * Upload of an instant payment in one step (EBICS 3.0): header with the instant static header
 * and the initialisation phase, AuthSignature, and a body with the signature and order data.
 */
public class EbicsInstRequest extends AuthenticableRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "ebicsRequest";

    /**
     * Null for a parsed request until createChild sees the first element in the parent namespace.
     */
    private ProtocolVersion version;
    private StaticHeaderInstantRequestType header;
    private Signature authSignature;
    private Body body;

    EbicsInstRequest() {
    }

    public EbicsInstRequest(ProtocolVersion version, StaticHeaderInstantRequestType header, DataTransfer dataTransfer) {
        this.version = version;
        this.header = header;
        // The DataTransfer is stored straight into the private field of the new Body, which has no
        // setter.
        this.body = new Body();
        body.dataTransfer = dataTransfer;
    }

    public ProtocolVersion getVersion() {
        return version;
    }

    public StaticHeaderInstantRequestType getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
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
        // Returns null while a parsed request has not yet fixed its version.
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
        ps.addAttribute("Revision", "1");
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Version must be present, but both values are discarded; the version is taken from the
        // namespace in createChild instead.
        attributes.getMandatoryValue("Version");
        attributes.getValue("Revision");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if (version == null) {
                // Only the first matching child sets the version; later children reuse it.
                version = ProtocolVersion.fromNameSpace(uri);
            }
            if ("header".equals(localName) && parser.allowChild(0)) {
                // The Header wrapper is not kept; endChild extracts its static part once it is
                // complete.
                return new Header();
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
    protected void endChild(ElementParser parser, EbicsElement child) {
        if (child instanceof Header) {
            // This runs after a child has ended, so staticHeader is fully parsed by now. Body and
            // AuthSignature need no such hook because createChild already assigned them.
            header = ((Header) child).staticHeader;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // A fresh wrapper is built on each print, since the header field holds only the static
        // part.
        Header h = new Header();
        h.staticHeader = header;
        h.printOut("header", ps);
        ps.printOut("AuthSignature", authSignature);
        body.printOut("body", ps);
    }

    /**
     * Header (authenticate="true"): the static part and the initialisation phase.
     */
    private static class Header extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private StaticHeaderInstantRequestType staticHeader;

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("authenticate", "true");
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // checkFixed is given the same value that addAttributes writes.
            attributes.checkFixed("authenticate", "true");
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("static".equals(localName) && parser.allowChild(0)) {
                    return staticHeader = new StaticHeaderInstantRequestType();
                }
                if ("mutable".equals(localName) && parser.allowChild(1)) {
                    // The content of the mutable section is handed to AnyElement and nothing from
                    // it is stored.
                    return AnyElement.INSTANCE;
                }
            }
            return null;
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            staticHeader.printOut("static", ps);
            // Opens mutable and ends its start tag, writes the initialisation TransactionPhase as
            // its only child, then closes mutable.
            ps.openElement("mutable");
            ps.closeTag();
            TransactionPhase.INITIALIZATION.printOut("TransactionPhase", ps);
            ps.closeElement();
        }
    }

    /**
     * Body: the DataTransfer with signature and order data.
     */
    public static class Body extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private DataTransfer dataTransfer;

        public DataTransfer getDataTransfer() {
            return dataTransfer;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri) && "DataTransfer".equals(localName) && parser.allowChild(0)) {
                return dataTransfer = new DataTransfer();
            }
            return null;
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            dataTransfer.printOut("DataTransfer", ps);
        }
    }
}

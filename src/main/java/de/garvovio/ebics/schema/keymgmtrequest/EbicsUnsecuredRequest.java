/*
 * Models the unsecured key request root element, both for writing and for reading one back. For
 * writing, the three-argument constructor fixes the version, the static header and the already
 * compressed order data. printValue then wraps the static header in a new Header with an empty
 * mutable element, and the DataTransfer in a new Body. For reading, the no-argument constructor
 * leaves version null, and createChild takes the version from the namespace of the first child.
 * Header and Body collect their parts while parsing, and endChild copies those parts into this
 * element's fields. addNamespaceDecls and addAttributes dereference version, so a printed instance
 * needs a non-null version.
 */
package de.garvovio.ebics.schema.keymgmtrequest;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.Static;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * ebicsUnsecuredRequest (INI, HIA): a static header without nonce, time stamp and bank key digests
 * (as EbicsSession.createStaticHeader makes it for these order types), an empty mutable header, and
 * the compressed, unencrypted order data. Not signed.
 */
public class EbicsUnsecuredRequest extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "ebicsUnsecuredRequest";

    private ProtocolVersion version;
    /**
     * Built requests always send revision "1". Parsing replaces it with the Revision attribute,
     * which is read with getValue rather than getMandatoryValue, so it is not required.
     */
    private String revision = "1";
    private Static staticHeader;
    private DataTransfer dataTransfer;

    /**
     * For parsing; the version is taken from the namespace.
     */
    public EbicsUnsecuredRequest() {
    }

    /**
     * @param orderData the order data, compressed (zlib)
     */
    public EbicsUnsecuredRequest(ProtocolVersion version, Static staticHeader, byte[] orderData) {
        this.version = version;
        this.staticHeader = staticHeader;
        // The bytes are stored as given and written out unchanged, so the caller must already have
        // compressed them.
        this.dataTransfer = new DataTransfer();
        dataTransfer.setRawOrderData(orderData);
    }

    public ProtocolVersion getVersion() {
        return version;
    }

    public Static getStatic() {
        return staticHeader;
    }

    /**
     * @return the order data as sent (compressed)
     */
    public byte[] getOrderData() {
        // On a parsed request this returns the raw bytes of the DataTransfer that the Body
        // collected, still compressed.
        return dataTransfer.getRawOrderData();
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String namespace() {
        // On an instance built for parsing, this stays null until the first child in the parent
        // namespace has set the version.
        return version == null ? null : version.getNamespace();
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", version.getNamespace());
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("Version", version.toString());
        ps.addAttribute("Revision", revision);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // The attribute only has to be present; its value is not kept, because the version comes
        // from the element namespace in createChild.
        attributes.getMandatoryValue("Version");
        revision = attributes.getValue("Revision");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Only the first matching child sets the version; the body then keeps the version the
            // header already fixed.
            if (version == null) {
                version = ProtocolVersion.fromNameSpace(uri);
            }
            if ("header".equals(localName) && parser.allowChild(0)) {
                return new Header();
            }
            if ("body".equals(localName) && parser.allowChild(1)) {
                return new Body();
            }
        }
        return null;
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        if (child instanceof Header) {
            // Header and Body only hold parse results; their contents move into the root here, and
            // the wrapper objects are not kept.
            staticHeader = ((Header) child).staticHeader;
        }
        else if (child instanceof Body) {
            dataTransfer = ((Body) child).dataTransfer;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 is body, the last child of the sequence built in createChild (header 0, body
        // 1).
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // New wrappers are built on each call, so the root holds only the static header and
        // DataTransfer; the header must be printed before the body.
        Header header = new Header();
        header.staticHeader = staticHeader;
        header.printOut("header", ps);
        Body body = new Body();
        body.dataTransfer = dataTransfer;
        body.printOut("body", ps);
    }

    /**
     * Header (authenticate="true"): static part and empty mutable part.
     */
    private static class Header extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private Static staticHeader;

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("authenticate", "true");
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // Parsing insists on the same fixed value that addAttributes writes.
            attributes.checkFixed("authenticate", "true");
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("static".equals(localName) && parser.allowChild(0)) {
                    return staticHeader = new Static();
                }
                if ("mutable".equals(localName) && parser.allowChild(1)) {
                    // Anything inside mutable is handed to the shared AnyElement and not kept;
                    // printValue always writes mutable empty.
                    return AnyElement.INSTANCE;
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
            // staticHeader must be set here, because it is dereferenced without a null check.
            staticHeader.printOut("static", ps);
            ps.openElement("mutable");
            ps.closeElement();
        }
    }

    /**
     * Body: the DataTransfer with the OrderData.
     */
    private static class Body extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private DataTransfer dataTransfer;

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            // DataTransfer is the only child accepted, at position 0, and it must be in the parent
            // namespace.
            if (parser.isParentUri(uri) && "DataTransfer".equals(localName) && parser.allowChild(0)) {
                return dataTransfer = new DataTransfer();
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            dataTransfer.printOut("DataTransfer", ps);
        }
    }
}

/*
 * Models the protocol parameters of an HPD response. A mandatory Version block lists the supported
 * protocol, authentication, encryption and signature versions, and optional function flags follow
 * it. The parser creates each child through createChild. Version's four lists exist from
 * construction and are handed to the parser as they are. Each flag becomes an Option that records
 * its supported and persistent attributes. isPreValidation reads the parsed flag, and printValue
 * writes Version and the flags back in schema order.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.EmptyElement;
import de.garvovio.ebics.schema.GenericListElement;
import de.garvovio.ebics.schema.ListElement;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.EncryptionVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;

import org.xml.sax.SAXException;

/**
 * Protocol parameters of HPD: the versions the bank supports and which optional functions it
 * offers (Recovery, PreValidation, X509Data - up to H004 -, ClientDataDownload,
 * DownloadableOrderData).
 */
public class HPDProtocolParams extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Mandatory; the only field that printValue dereferences itself.
     */
    private Version version;
    /**
     * The flags stay null when their element is absent, and printValue passes them to ps as they
     * are.
     */
    private Option recovery;
    private Option preValidation;
    private Option x509Data;
    private Option clientDataDownload;
    private Option downloadableOrderData;

    public Version getVersion() {
        return version;
    }

    /**
     * @return true if the bank offers the pre-validation of uploads
     */
    public boolean isPreValidation() {
        // An absent element counts as not offered. A present one is offered unless its supported
        // attribute is false or 0.
        return preValidation != null && preValidation.isSupported();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "Version":
                // Version is position 0. Every flag passes 0 as the first argument and its own
                // position, 1 to 5, as the second.
                return parser.allowChild(0) ? version = new Version() : null;
            case "Recovery":
                return parser.allowChild(0, 1) ? recovery = new Option() : null;
            case "PreValidation":
                return parser.allowChild(0, 2) ? preValidation = new Option() : null;
            case "X509Data":
                // X509Data is refused when the namespace URI ends in H005, so in such a document
                // this case returns null.
                return !uri.endsWith("H005") && parser.allowChild(0, 3) ? x509Data = new Option() : null;
            case "ClientDataDownload":
                return parser.allowChild(0, 4) ? clientDataDownload = new Option() : null;
            case "DownloadableOrderData":
                return parser.allowChild(0, 5) ? downloadableOrderData = new Option() : null;
            default:
                return null;
            }
        }
        // Content of other namespaces comes after the flags, at position 6.
        return parser.allowOrIsChild(0, 6) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Version, index 0, is the mandatory child checked at the end tag.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        version.printOut("Version", ps);
        ps.printOut("Recovery", recovery);
        ps.printOut("PreValidation", preValidation);
        ps.printOut("X509Data", x509Data);
        ps.printOut("ClientDataDownload", clientDataDownload);
        ps.printOut("DownloadableOrderData", downloadableOrderData);
    }

    /**
     * The supported versions of protocol, authentication, encryption and signature.
     */
    public static class Version extends EbicsElement {

        private static final long serialVersionUID = 1L;

        /**
         * Each list is created with the element and never reassigned, so the getters never return
         * null.
         */
        private ListElement<Token> protocol = new GenericListElement<Token>(Token.class);
        private ListElement<AuthenticationVersion> authentication = new AuthenticationList();
        private ListElement<EncryptionVersion> encryption = new EncryptionList();
        private ListElement<SignatureVersion> signature = new GenericListElement<SignatureVersion>(SignatureVersion.class);

        public ListElement<Token> getProtocol() {
            return protocol;
        }

        public ListElement<AuthenticationVersion> getAuthentication() {
            return authentication;
        }

        public ListElement<EncryptionVersion> getEncryption() {
            return encryption;
        }

        public ListElement<SignatureVersion> getSignature() {
            return signature;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                switch (localName) {
                case "Protocol":
                    // The field lists themselves are returned at positions 0 to 3, so the parser
                    // fills them in place. Any accepted repeat of a name is handed the same list.
                    return parser.allowChild(0) ? protocol : null;
                case "Authentication":
                    return parser.allowChild(1) ? authentication : null;
                case "Encryption":
                    return parser.allowChild(2) ? encryption : null;
                case "Signature":
                    return parser.allowChild(3) ? signature : null;
                default:
                    return null;
                }
            }
            // Foreign content follows Signature at position 4.
            return parser.allowOrIsChild(3, 4) ? AnyElement.INSTANCE : null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Signature, index 3, is the last mandatory child.
            parser.checkLastMandatory(3);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            protocol.printOut("Protocol", ps);
            authentication.printOut("Authentication", ps);
            encryption.printOut("Encryption", ps);
            signature.printOut("Signature", ps);
        }
    }

    /**
     * Subclassed so that newElement can return an enumeration constant as the starting item for
     * each parsed Authentication value.
     */
    private static class AuthenticationList extends ListElement<AuthenticationVersion> {

        private static final long serialVersionUID = 1L;

        @Override
        protected AuthenticationVersion newElement() {
            // the parser of the enumeration returns the constant read
            return AuthenticationVersion.X002;
        }
    }

    private static class EncryptionList extends ListElement<EncryptionVersion> {

        private static final long serialVersionUID = 1L;

        @Override
        protected EncryptionVersion newElement() {
            // As with authentication, the returned constant is only the item the parser starts
            // from.
            return EncryptionVersion.E002;
        }
    }

    /**
     * An optional function: present, and supported unless supported="false".
     */
    public static class Option extends EmptyElement {

        private static final long serialVersionUID = 1L;

        /**
         * Kept as the raw attribute text, null when absent, and passed back to ps when printing.
         */
        private String supported;
        private String persistent;

        public boolean isSupported() {
            // No attribute gives true, "false" or "0" gives false, and any other text gives true.
            // The comparison is exact, so "FALSE" also counts as supported.
            return !"false".equals(supported) && !"0".equals(supported);
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("supported", supported);
            ps.addAttribute("persistent", persistent);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            supported = attributes.getValue("supported");
            persistent = attributes.getValue("persistent");
        }
    }
}

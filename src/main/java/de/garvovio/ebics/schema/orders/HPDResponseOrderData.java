/*
 * Holds the HPD bank parameters as a root element in the namespace of the given protocol version.
 * AccessParams carries the bank's URLs, institute name and host ID, followed by the
 * HPDProtocolParams. createChild builds the two parts while parsing. AccessParams collects one URL
 * element per occurrence in document order, and each URL keeps its valid_from attribute as a
 * TimeStamp. printValue writes everything back in the same order, and both top-level parts must be
 * set.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Order data of HPD, the bank parameters: access parameters (URLs, institute, host ID) and
 * protocol parameters. Kept serialised with the bank settings.
 */
public class HPDResponseOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HPDResponseOrderData";

    /**
     * Decides the namespace used to match children and declared as the default when printing.
     */
    private final ProtocolVersion version;
    private AccessParams accessParams;
    private HPDProtocolParams protocolParams;

    public HPDResponseOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public AccessParams getAccessParams() {
        return accessParams;
    }

    public HPDProtocolParams getProtocolParams() {
        return protocolParams;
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
        if (parser.isParentUri(uri)) {
            // AccessParams is position 0 and ProtocolParams position 1.
            if ("AccessParams".equals(localName) && parser.allowChild(0)) {
                return accessParams = new AccessParams();
            }
            if ("ProtocolParams".equals(localName) && parser.allowChild(1)) {
                return protocolParams = new HPDProtocolParams();
            }
        }
        // No catch-all is offered at this level, so elements of other namespaces and unknown names
        // both get null.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // ProtocolParams, index 1, is the last mandatory child.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Both parts are dereferenced, so they must be set before printing.
        accessParams.printOut("AccessParams", ps);
        protocolParams.printOut("ProtocolParams", ps);
    }

    /**
     * URLs of the bank (each valid from an optional time), name of the institute and host ID.
     */
    public static class AccessParams extends EbicsElement {

        private static final long serialVersionUID = 1L;

        /**
         * Sized for one URL. Each URL element parsed is appended, and getURLs returns this list
         * itself.
         */
        private final List<URL> urls = new ArrayList<URL>(1);
        private SimpleStringElement institute;
        private HostID hostID;

        public List<URL> getURLs() {
            return urls;
        }

        public SimpleStringElement getInstitute() {
            return institute;
        }

        public HostID getHostID() {
            return hostID;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // URL at position 0 goes through allowOrIsChild, while Institute (1) and HostID
                // (2) use allowChild.
                if ("URL".equals(localName) && parser.allowOrIsChild(0)) {
                    URL toReturn = new URL();
                    urls.add(toReturn);
                    return toReturn;
                }
                if ("Institute".equals(localName) && parser.allowChild(1)) {
                    return institute = new SimpleStringElement();
                }
                if ("HostID".equals(localName) && parser.allowChild(2)) {
                    return hostID = new HostID();
                }
            }
            else if (parser.allowOrIsChild(1, 3)) {
                // Foreign content is accepted with 1 as the first argument and position 3 as the
                // second.
                return AnyElement.INSTANCE;
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Institute, index 1, is passed as the last mandatory child.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // Institute is dereferenced and must be set. URLs and HostID go through ps, so an
            // empty list or a null host ID is handed over as it is.
            ps.printOut("URL", urls);
            institute.printOut("Institute", ps);
            ps.printOut("HostID", hostID);
        }
    }

    /**
     * A URL of the bank with the time it is valid from.
     */
    public static class URL extends SimpleStringElement {

        private static final long serialVersionUID = 1L;

        /**
         * Null until setAttributes runs; written back as the valid_from attribute.
         */
        private TimeStamp validFrom;

        public TimeStamp getValidFrom() {
            return validFrom;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("valid_from", validFrom);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // The attributes helper converts the valid_from text to a TimeStamp.
            validFrom = attributes.setValue("valid_from", TimeStamp.class);
        }
    }
}

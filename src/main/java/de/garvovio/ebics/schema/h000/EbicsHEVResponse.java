/*
 * Holds the bank's HEV answer: a system return code and the list of supported EBICS versions, each
 * tagged with its protocol version. Parsing starts from the no-argument constructor. createChild
 * fills systemReturnCode and appends one VersionNumber per element in document order, while
 * elements from foreign namespaces are taken as AnyElement. canH003 reads the list after parsing,
 * and printValue writes the two parts back in schema order.
 */
package de.garvovio.ebics.schema.h000;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.Token;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ebicsHEVResponse: the return code and the EBICS versions the bank supports, each as version
 * number (e.g. 02.50) with its protocol version (e.g. H004).
 */
public class EbicsHEVResponse extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String URI = "http://www.ebics.org/H000";

    public static final String NAME = "ebicsHEVResponse";

    private SystemReturnCode systemReturnCode;
    /**
     * Filled in document order by createChild; getVersionNumbers hands out this list itself, so
     * changes made by callers show up in canH003 and in printing.
     */
    private final List<VersionNumber> versionNumbers = new ArrayList<VersionNumber>(4);

    public EbicsHEVResponse() {
    }

    public SystemReturnCode getSystemReturnCode() {
        return systemReturnCode;
    }

    public List<VersionNumber> getVersionNumbers() {
        return versionNumbers;
    }

    /**
     * @return true if the bank supports protocol version H003
     */
    public boolean canH003() {
        // Linear scan of the list, so a response without any VersionNumber gives false; entries
        // 02.50/H004 and 03.00/H005 also give false.
        for (VersionNumber versionNumber : versionNumbers) {
            if ("H003".equals(versionNumber.getProtocolVersion())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String namespace() {
        return URI;
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", URI);
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("SystemReturnCode".equals(localName) && parser.allowChild(0)) {
                return systemReturnCode = new SystemReturnCode();
            }
            // Each VersionNumber gets its own object, added to the list as soon as it is created,
            // so the list keeps document order.
            if ("VersionNumber".equals(localName) && parser.allowOrIsChild(0, 1)) {
                VersionNumber toReturn = new VersionNumber();
                versionNumbers.add(toReturn);
                return toReturn;
            }
            // Unknown names in the HEV namespace give null.
            return null;
        }
        // Elements of any other namespace pass the index check with 0 and 2 and are returned as
        // the shared AnyElement; nothing of them is stored here.
        return parser.allowOrIsChild(0, 2) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // systemReturnCode is only set by parsing, as no constructor takes one.
        systemReturnCode.printOut("SystemReturnCode", ps);
        ps.printOut("VersionNumber", versionNumbers);
    }

    /**
     * A supported EBICS version with its protocol version.
     */
    public static class VersionNumber extends Token {

        private static final long serialVersionUID = 1L;

        private String protocolVersion;

        public VersionNumber() {
        }

        public VersionNumber(String value, String protocolVersion) {
            super(value);
            this.protocolVersion = protocolVersion;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("ProtocolVersion", protocolVersion);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // ProtocolVersion is mandatory when reading; the version text itself is collapsed as
            // an xs:token by Token.
            protocolVersion = attributes.getMandatoryValue("ProtocolVersion");
        }
    }
}

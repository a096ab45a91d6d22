/*
 * Models the HEV request root in the fixed H000 namespace, which carries only the host ID. For
 * sending, the HostID constructor fills it and printValue writes it; for parsing, the no-argument
 * constructor is used and createChild creates the HostID as the parser walks the document. The
 * namespace is declared as the default one, so root and child print without a prefix.
 */
package de.garvovio.ebics.schema.h000;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.HostID;

import org.xml.sax.SAXException;

/**
 * ebicsHEVRequest: asks the bank for the EBICS versions it supports. Independent of the protocol
 * version (namespace H000).
 */
public class EbicsHEVRequest extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String URI = "http://www.ebics.org/H000";

    public static final String NAME = "ebicsHEVRequest";

    private HostID hostID;

    public EbicsHEVRequest() {
    }

    public EbicsHEVRequest(HostID hostID) {
        this.hostID = hostID;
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
        return URI;
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", URI);
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Only HostID in the root's own namespace is accepted; any other name, or any element from
        // another namespace, gets null.
        if (parser.isParentUri(uri) && "HostID".equals(localName) && parser.allowChild(0)) {
            return hostID = new HostID();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // hostID must be set by the constructor or by parsing before this runs.
        hostID.printOut("HostID", ps);
    }
}
